/*
 * Connects JobIntentionActivity's annotated fields to the views of its layout and routes their
 * clicks to the activity's onClick, then undoes all of it in unbind. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it on the target. The
 * seven clickable views, matching the ids in the activity's @OnClick list, are also kept in fields
 * here so unbind can detach their listeners. unbind clears the target first, so it can run only
 * once.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class JobIntentionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks this binding as cleared.
   */
  private JobIntentionActivity target;

  private View backButtonView;
  private View dreamPositionLayoutView;
  private View workCityLayoutView;
  private View salaryRequirementsLayoutView;
  private View saveBtnView;
  private View deleteBtnView;
  private View statusLayoutView;

  @UiThread
  public JobIntentionActivity_ViewBinding(JobIntentionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobIntentionActivity_ViewBinding(final JobIntentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, naming both the field
    // and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // Forwards the clicked view to onClick, whose id selects the branch; the debouncing listener
    // drops a click that follows another before the first has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and not kept here.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.dreamPosition = Utils.findRequiredViewAsType(source, R.id.dream_position, "field 'dreamPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dream_position_layout, "field 'dreamPositionLayout' and method 'onClick'");
    target.dreamPositionLayout = Utils.castView(view, R.id.dream_position_layout, "field 'dreamPositionLayout'", LinearLayout.class);
    dreamPositionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workCity = Utils.findRequiredViewAsType(source, R.id.work_city, "field 'workCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_city_layout, "field 'workCityLayout' and method 'onClick'");
    target.workCityLayout = Utils.castView(view, R.id.work_city_layout, "field 'workCityLayout'", LinearLayout.class);
    workCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.salaryRequirements = Utils.findRequiredViewAsType(source, R.id.salary_requirements, "field 'salaryRequirements'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salary_requirements_layout, "field 'salaryRequirementsLayout' and method 'onClick'");
    target.salaryRequirementsLayout = Utils.castView(view, R.id.salary_requirements_layout, "field 'salaryRequirementsLayout'", LinearLayout.class);
    salaryRequirementsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobHintTitle = Utils.findRequiredViewAsType(source, R.id.job_hint_title, "field 'jobHintTitle'", TextView.class);
    target.jobHintStr = Utils.findRequiredViewAsType(source, R.id.job_hint_str, "field 'jobHintStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workStatusTitle = Utils.findRequiredViewAsType(source, R.id.work_status_title, "field 'workStatusTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_layout, "field 'statusLayout' and method 'onClick'");
    target.statusLayout = Utils.castView(view, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wordStatus = Utils.findRequiredViewAsType(source, R.id.word_status, "field 'wordStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobIntentionActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the layout.
    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.dreamPosition = null;
    target.dreamPositionLayout = null;
    target.workCity = null;
    target.workCityLayout = null;
    target.salaryRequirements = null;
    target.salaryRequirementsLayout = null;
    target.saveBtn = null;
    target.jobHintTitle = null;
    target.jobHintStr = null;
    target.deleteBtn = null;
    target.workStatusTitle = null;
    target.statusLayout = null;
    target.wordStatus = null;

    // The anonymous listeners capture target, so removing them breaks the last view-to-activity
    // references.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    dreamPositionLayoutView.setOnClickListener(null);
    dreamPositionLayoutView = null;
    workCityLayoutView.setOnClickListener(null);
    workCityLayoutView = null;
    salaryRequirementsLayoutView.setOnClickListener(null);
    salaryRequirementsLayoutView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
  }
}
