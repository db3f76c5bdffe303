/*
 * Connects InterviewInvitationActivity's view fields to the views found under a root view, and
 * sends clicks on the left and right buttons to the activity's onclick method. The constructor
 * fills every field and attaches both click listeners. unbind then clears the fields and detaches
 * the listeners. unbind must run at most once per binding.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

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

public class InterviewInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private InterviewInvitationActivity target;

  /**
   * Held only so unbind can later remove this button's click listener.
   */
  private View view7f0902aa;

  private View view7f090404;

  @UiThread
  public InterviewInvitationActivity_ViewBinding(InterviewInvitationActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so this
    // constructor works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewInvitationActivity_ViewBinding(final InterviewInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each Utils.findRequiredViewAsType call throws if the id is absent from source or the view
    // has another type, so a layout change fails here rather than later.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.hrImg = Utils.findRequiredViewAsType(source, R.id.hr_img, "field 'hrImg'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.interviewTime = Utils.findRequiredViewAsType(source, R.id.interview_time, "field 'interviewTime'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    // Both buttons use findRequiredView followed by castView, because the raw view is also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onclick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
    view7f0902aa = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onclick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewInvitationActivity target = this.target;
    // A second unbind call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.hrImg = null;
    target.companyName = null;
    target.postName = null;
    target.interviewTime = null;
    target.addressDetail = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.buttonLayout = null;

    // Removing the listeners stops the buttons from holding anonymous listeners that capture the
    // activity.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
  }
}
