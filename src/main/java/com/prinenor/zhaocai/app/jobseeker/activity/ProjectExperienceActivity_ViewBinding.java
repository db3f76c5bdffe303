/*
 * Connects ProjectExperienceActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's field and routes clicks on seven of them to the activity's onClick.
 * Utils.findRequiredView throws if an id is missing from the layout, so renaming a view id or
 * removing a view from the layout breaks binding at startup. unbind clears everything the
 * constructor set up and may run only once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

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

public class ProjectExperienceActivity_ViewBinding implements Unbinder {
  private ProjectExperienceActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's own fields have been cleared.
   */
  private View viewBackButton;

  private View viewCompanyLayout;

  private View viewWorkStartDateLayout;

  private View viewWorkLeaveTimeLayout;

  private View viewJobContentLayout;

  private View viewNextStep;

  private View viewDeleteBtn;

  /**
   * Uses the window's decor view as the search root, so every bound id must be inside the
   * activity's content.
   */
  @UiThread
  public ProjectExperienceActivity_ViewBinding(ProjectExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectExperienceActivity_ViewBinding(final ProjectExperienceActivity target,
      View source) {
    this.target = target;

    // Clickable views are looked up as plain View, cast to their field type and given a listener;
    // views that are never clicked are looked up and cast in one findRequiredViewAsType call.
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    viewBackButton = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so one
    // tap on save or delete does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.projectExperience = Utils.findRequiredViewAsType(source, R.id.project_experience, "field 'projectExperience'", TextView.class);
    target.companyString = Utils.findRequiredViewAsType(source, R.id.company_string, "field 'companyString'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onClick'");
    target.companyLayout = Utils.castView(view, R.id.company_layout, "field 'companyLayout'", LinearLayout.class);
    viewCompanyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roles = Utils.findRequiredViewAsType(source, R.id.roles, "field 'roles'", TextView.class);
    target.rolesEdit = Utils.findRequiredViewAsType(source, R.id.roles_edit, "field 'rolesEdit'", EditText.class);
    target.workStartDateString = Utils.findRequiredViewAsType(source, R.id.work_start_date_string, "field 'workStartDateString'", TextView.class);
    target.workStartDate = Utils.findRequiredViewAsType(source, R.id.work_start_date, "field 'workStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_start_date_layout, "field 'workStartDateLayout' and method 'onClick'");
    target.workStartDateLayout = Utils.castView(view, R.id.work_start_date_layout, "field 'workStartDateLayout'", LinearLayout.class);
    viewWorkStartDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.workLeaveTimeString = Utils.findRequiredViewAsType(source, R.id.work_leave_time_string, "field 'workLeaveTimeString'", TextView.class);
    target.workLeaveTime = Utils.findRequiredViewAsType(source, R.id.work_leave_time, "field 'workLeaveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_leave_time_layout, "field 'workLeaveTimeLayout' and method 'onClick'");
    target.workLeaveTimeLayout = Utils.castView(view, R.id.work_leave_time_layout, "field 'workLeaveTimeLayout'", LinearLayout.class);
    viewWorkLeaveTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jobContentString = Utils.findRequiredViewAsType(source, R.id.job_content_string, "field 'jobContentString'", TextView.class);
    target.jobContent = Utils.findRequiredViewAsType(source, R.id.job_content, "field 'jobContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.job_content_layout, "field 'jobContentLayout' and method 'onClick'");
    target.jobContentLayout = Utils.castView(view, R.id.job_content_layout, "field 'jobContentLayout'", LinearLayout.class);
    viewJobContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException instead of running
   * on an activity that has already been released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.projectExperience = null;
    target.companyString = null;
    target.companyName = null;
    target.companyLayout = null;
    target.roles = null;
    target.rolesEdit = null;
    target.workStartDateString = null;
    target.workStartDate = null;
    target.workStartDateLayout = null;
    target.workLeaveTimeString = null;
    target.workLeaveTime = null;
    target.workLeaveTimeLayout = null;
    target.jobContentString = null;
    target.jobContent = null;
    target.jobContentLayout = null;
    target.nextStep = null;
    target.deleteBtn = null;

    // The listeners hold the final target captured by the constructor, so removing them stops the
    // views from keeping the activity reachable.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewCompanyLayout.setOnClickListener(null);
    viewCompanyLayout = null;
    viewWorkStartDateLayout.setOnClickListener(null);
    viewWorkStartDateLayout = null;
    viewWorkLeaveTimeLayout.setOnClickListener(null);
    viewWorkLeaveTimeLayout = null;
    viewJobContentLayout.setOnClickListener(null);
    viewJobContentLayout = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
  }
}
