/*
 * Looks up twenty views in a WorkExperienceActivity's view tree by resource id, stores each in a
 * field of that activity, and wires ten of them to forward clicks to the activity's single onClick
 * method. The constructor does every lookup at once, so the layout must already be inflated into
 * the source view before a binding is built. unbind reverses the work in a fixed order: it nulls
 * the activity fields, detaches the ten listeners, and drops its own view references, using its
 * private copies because the activity fields are already cleared by then.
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

public class WorkExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared and makes a
   * second unbind throw.
   */
  private WorkExperienceActivity target;

  /**
   * Private references are kept only for the ten clickable views, so unbind can still reach them
   * after nulling the activity's fields.
   */
  private View backButtonView;

  private View rightBtnView;

  private View companyLayoutView;

  private View companyIndustryLayoutView;

  private View postTypeLayoutView;

  private View workStartDateLayoutView;

  private View workLeaveTimeLayoutView;

  private View jobContentLayoutView;

  private View nextStepView;

  private View deleteBtnView;

  @UiThread
  public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this call or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExperienceActivity_ViewBinding(final WorkExperienceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message includes the
    // description string, so a missing view is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the field description
    // otherwise, instead of throwing a plain ClassCastException later.
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same onClick, which has to tell the views apart, for
        // example by v.getId().
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the required lookup and
    // the type check in one call.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    target.introduceString = Utils.findRequiredViewAsType(source, R.id.introduce_string, "field 'introduceString'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onClick'");
    target.companyLayout = Utils.castView(view, R.id.company_layout, "field 'companyLayout'", LinearLayout.class);
    companyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_industry_layout, "field 'companyIndustryLayout' and method 'onClick'");
    target.companyIndustryLayout = Utils.castView(view, R.id.company_industry_layout, "field 'companyIndustryLayout'", LinearLayout.class);
    companyIndustryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.postType = Utils.findRequiredViewAsType(source, R.id.post_type, "field 'postType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_type_layout, "field 'postTypeLayout' and method 'onClick'");
    target.postTypeLayout = Utils.castView(view, R.id.post_type_layout, "field 'postTypeLayout'", LinearLayout.class);
    postTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.workStartDate = Utils.findRequiredViewAsType(source, R.id.work_start_date, "field 'workStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_start_date_layout, "field 'workStartDateLayout' and method 'onClick'");
    target.workStartDateLayout = Utils.castView(view, R.id.work_start_date_layout, "field 'workStartDateLayout'", LinearLayout.class);
    workStartDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.workLeaveTime = Utils.findRequiredViewAsType(source, R.id.work_leave_time, "field 'workLeaveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_leave_time_layout, "field 'workLeaveTimeLayout' and method 'onClick'");
    target.workLeaveTimeLayout = Utils.castView(view, R.id.work_leave_time_layout, "field 'workLeaveTimeLayout'", LinearLayout.class);
    workLeaveTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jobContent = Utils.findRequiredViewAsType(source, R.id.job_content, "field 'jobContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.job_content_layout, "field 'jobContentLayout' and method 'onClick'");
    target.jobContentLayout = Utils.castView(view, R.id.job_content_layout, "field 'jobContentLayout'", LinearLayout.class);
    jobContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next step button follows the same lookup, cast and listener steps as the layout rows,
    // but is checked as a Button rather than a LinearLayout.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyString = Utils.findRequiredViewAsType(source, R.id.company_string, "field 'companyString'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local variable because the field is nulled on the next lines
    // while the activity's fields still have to be cleared.
    WorkExperienceActivity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty activity fields are nulled so the activity holds no views from this layout after
    // unbind.
    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.introduceTv = null;
    target.introduceString = null;
    target.companyName = null;
    target.companyLayout = null;
    target.companyIndustry = null;
    target.companyIndustryLayout = null;
    target.postType = null;
    target.postTypeLayout = null;
    target.workStartDate = null;
    target.workStartDateLayout = null;
    target.workLeaveTime = null;
    target.workLeaveTimeLayout = null;
    target.jobContent = null;
    target.jobContentLayout = null;
    target.nextStep = null;
    target.companyString = null;
    target.deleteBtn = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // otherwise keeps a reference to the target activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
    companyIndustryLayoutView.setOnClickListener(null);
    companyIndustryLayoutView = null;
    postTypeLayoutView.setOnClickListener(null);
    postTypeLayoutView = null;
    workStartDateLayoutView.setOnClickListener(null);
    workStartDateLayoutView = null;
    workLeaveTimeLayoutView.setOnClickListener(null);
    workLeaveTimeLayoutView = null;
    jobContentLayoutView.setOnClickListener(null);
    jobContentLayoutView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
