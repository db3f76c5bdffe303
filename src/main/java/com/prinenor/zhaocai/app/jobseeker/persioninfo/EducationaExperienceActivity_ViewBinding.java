/*
 * Connects the activity's layout views to its @BindView fields and routes clicks on the eight
 * clickable views to its onclick method. The constructor looks up each view by id and casts it to
 * the field's type. For clickable views, it also keeps the view in a private field and attaches a
 * listener. unbind reverses this by clearing every field and detaching every listener, and it may
 * be called only once.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class EducationaExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EducationaExperienceActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other private view fields below serve
   * the same purpose.
   */
  private View view7f090087;

  private View view7f090404;

  private View view7f090449;

  private View view7f09019b;

  private View view7f090162;

  private View view7f09041e;

  private View view7f09044b;

  private View view7f090325;

  @UiThread
  public EducationaExperienceActivity_ViewBinding(EducationaExperienceActivity target) {
    // Searches from the window's decor view, so the views can be found only once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationaExperienceActivity_ViewBinding(final EducationaExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting the description when the id is missing from the
    // layout, and castView throws when the view is not the field's type. A layout change therefore
    // shows up here, at bind time.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onclick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view7f090087 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a double tap does not start two requests or two screens. Every listener forwards the view to
    // onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onclick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and not kept here, since
    // unbind has no listener to remove from them.
    target.educationalExperienceStr = Utils.findRequiredViewAsType(source, R.id.educational_experience_str, "field 'educationalExperienceStr'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_name_layout, "field 'schoolNameLayout' and method 'onclick'");
    target.schoolNameLayout = Utils.castView(view, R.id.school_name_layout, "field 'schoolNameLayout'", LinearLayout.class);
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.educationLevel = Utils.findRequiredViewAsType(source, R.id.education_level, "field 'educationLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education_level_layout, "field 'educationLevelLayout' and method 'onclick'");
    target.educationLevelLayout = Utils.castView(view, R.id.education_level_layout, "field 'educationLevelLayout'", LinearLayout.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.professionName = Utils.findRequiredViewAsType(source, R.id.profession_name, "field 'professionName'", EditText.class);
    target.professionNameLayout = Utils.findRequiredViewAsType(source, R.id.profession_name_layout, "field 'professionNameLayout'", LinearLayout.class);
    target.admissionTime = Utils.findRequiredViewAsType(source, R.id.admission_time, "field 'admissionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_admission_time_layout, "field 'selectAdmissionTimeLayout' and method 'onclick'");
    target.selectAdmissionTimeLayout = Utils.castView(view, R.id.select_admission_time_layout, "field 'selectAdmissionTimeLayout'", LinearLayout.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.graduationTime = Utils.findRequiredViewAsType(source, R.id.graduation_time, "field 'graduationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_graduation_time_layout, "field 'selectGraduationTimeLayout' and method 'onclick'");
    target.selectGraduationTimeLayout = Utils.castView(view, R.id.select_graduation_time_layout, "field 'selectGraduationTimeLayout'", LinearLayout.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onclick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onclick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationaExperienceActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.backButton = null;
    target.rightBtn = null;
    target.educationalExperienceStr = null;
    target.schoolName = null;
    target.schoolNameLayout = null;
    target.educationLevel = null;
    target.educationLevelLayout = null;
    target.professionName = null;
    target.professionNameLayout = null;
    target.admissionTime = null;
    target.selectAdmissionTimeLayout = null;
    target.graduationTime = null;
    target.selectGraduationTimeLayout = null;
    target.nextStep = null;
    target.deleteBtn = null;

    // The listeners capture target, so detaching them drops the link from these views back to the
    // activity.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
