/*
 * Wires the resume editing screen's views to the fields of an EditResumeActivity and routes clicks
 * on eight of them to its onClick(View). The constructor looks up each view under a root and
 * assigns it to the activity's field. For each clickable view it also keeps the view in a private
 * field and installs a listener. unbind later uses those kept views to detach the listeners and
 * nulls every field the constructor set. The binding must be built on the UI thread after the
 * activity's layout is in place, and unbind may run only once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class EditResumeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind sets it to null, which is how a second unbind is detected.
   */
  private EditResumeActivity target;

  /**
   * Each clickable view is kept in its own field like this one, so unbind can remove exactly the
   * listeners this binding installed.
   */
  private View view7f090151;

  private View view7f09017b;

  private View view7f0900d3;

  private View view7f0902df;

  private View view7f0902d5;

  private View view7f0902e4;

  private View view7f0902d3;

  private View view7f0902d4;

  @UiThread
  public EditResumeActivity_ViewBinding(EditResumeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditResumeActivity_ViewBinding(final EditResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    // castView checks the view's type and fails with the description if it is not an ImageView.
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view7f090151 = view;
    // Every clickable view gets its own debouncing listener that forwards to the single onClick,
    // which must therefore switch on the view id; rapid repeat clicks are dropped by the
    // debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields are found and type-checked in one call and get no listener, so unbind
    // only nulls them.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.seekerName = Utils.findRequiredViewAsType(source, R.id.seeker_name, "field 'seekerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_resume, "field 'editResume' and method 'onClick'");
    target.editResume = Utils.castView(view, R.id.edit_resume, "field 'editResume'", TextView.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekerInfo = Utils.findRequiredViewAsType(source, R.id.seeker_info, "field 'seekerInfo'", TextView.class);
    target.workStatus = Utils.findRequiredViewAsType(source, R.id.work_status, "field 'workStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_status, "field 'editStatus' and method 'onClick'");
    target.editStatus = Utils.castView(view, R.id.edit_status, "field 'editStatus'", TextView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blueCricle = Utils.findRequiredViewAsType(source, R.id.blue_cricle, "field 'blueCricle'", ImageView.class);
    target.describleYoursele = Utils.findRequiredViewAsType(source, R.id.describle_yoursele, "field 'describleYoursele'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_describle, "field 'editDescrible' and method 'onClick'");
    target.editDescrible = Utils.castView(view, R.id.edit_describle, "field 'editDescrible'", TextView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.describleContent = Utils.findRequiredViewAsType(source, R.id.describle_content, "field 'describleContent'", TextView.class);
    target.lastUpdateTime = Utils.findRequiredViewAsType(source, R.id.last_update_time, "field 'lastUpdateTime'", TextView.class);
    // The four RecyclerViews are bound here but given no adapter or layout manager; the activity
    // must set those itself.
    target.jobExpectRecyclerview = Utils.findRequiredViewAsType(source, R.id.job_expect_recyclerview, "field 'jobExpectRecyclerview'", RecyclerView.class);
    // The field is addAddJobExpect while the id is add_job_expect; the two are linked only by this
    // lookup and the field name in the activity.
    view = Utils.findRequiredView(source, R.id.add_job_expect, "field 'addAddJobExpect' and method 'onClick'");
    target.addAddJobExpect = Utils.castView(view, R.id.add_job_expect, "field 'addAddJobExpect'", LinearLayout.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workExperienceRecyclerview = Utils.findRequiredViewAsType(source, R.id.work_experience_recyclerview, "field 'workExperienceRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_work_experience, "field 'addWorkExperience' and method 'onClick'");
    target.addWorkExperience = Utils.castView(view, R.id.add_work_experience, "field 'addWorkExperience'", LinearLayout.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectExperienceRecyclerview = Utils.findRequiredViewAsType(source, R.id.project_experience_recyclerview, "field 'projectExperienceRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_project_experience, "field 'addProjectExperience' and method 'onClick'");
    target.addProjectExperience = Utils.castView(view, R.id.add_project_experience, "field 'addProjectExperience'", LinearLayout.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.educatExperiencRecyclerview = Utils.findRequiredViewAsType(source, R.id.educat_experienc_recyclerview, "field 'educatExperiencRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_educat_experienc, "field 'addEducatExperienc' and method 'onClick'");
    target.addEducatExperienc = Utils.castView(view, R.id.add_educat_experienc, "field 'addEducatExperienc'", LinearLayout.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; if any view in this sequence is missing, the constructor throws part way
    // through with the earlier fields already assigned.
    target.mineIcon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'mineIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditResumeActivity target = this.target;
    // Reads target into a local before clearing it so the nulling below still has the activity; a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds views after unbind;
    // activity code that touches them afterwards gets null.
    target.backButton = null;
    target.pageTitle = null;
    target.seekerName = null;
    target.editResume = null;
    target.seekerInfo = null;
    target.workStatus = null;
    target.editStatus = null;
    target.blueCricle = null;
    target.describleYoursele = null;
    target.editDescrible = null;
    target.describleContent = null;
    target.lastUpdateTime = null;
    target.jobExpectRecyclerview = null;
    target.addAddJobExpect = null;
    target.workExperienceRecyclerview = null;
    target.addWorkExperience = null;
    target.projectExperienceRecyclerview = null;
    target.addProjectExperience = null;
    target.educatExperiencRecyclerview = null;
    target.addEducatExperienc = null;
    target.mineIcon = null;

    // Detaches each listener before dropping the view reference; the anonymous listeners capture
    // target, so leaving them would keep the activity reachable from the view.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
