/*
 * Connects MeInviteInterviewActivity's annotated fields to views found by id under a root view and
 * routes clicks on five of them to the activity's onClick. The constructor fills every field,
 * failing if a required id is absent or has the wrong type, and keeps the clickable views. unbind
 * later clears the fields and listeners so the views and the activity stop referring to each other
 * through this object, and it may run only once.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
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

public class MeInviteInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which uses it to detect a second call.
   */
  private MeInviteInterviewActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View backButtonView;

  private View changeJobNameView;

  private View chooseTimeLayoutView;

  private View sendInviteBtnView;

  private View monthTvView;

  @UiThread
  public MeInviteInterviewActivity_ViewBinding(MeInviteInterviewActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInviteInterviewActivity_ViewBinding(final MeInviteInterviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent; castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, then forwards
    // to the activity's single onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // calendarView, mChooseTv, mJobNameTv, mChangePhoneTv, mAddressTv and mTimeTv are bound
    // without click listeners.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.send_invite_btn, "field 'mSendInviteBtn' and method 'onClick'");
    target.mSendInviteBtn = Utils.castView(view, R.id.send_invite_btn, "field 'mSendInviteBtn'", Button.class);
    sendInviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChooseTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'mChooseTv'", TextView.class);
    target.mJobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field 'mJobNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_job_name, "field 'mChangeJobNameTv' and method 'onClick'");
    target.mChangeJobNameTv = Utils.castView(view, R.id.change_job_name, "field 'mChangeJobNameTv'", TextView.class);
    changeJobNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChangePhoneTv = Utils.findRequiredViewAsType(source, R.id.change_phone_tv, "field 'mChangePhoneTv'", EditText.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_time_layout, "field 'mChooseTimeLl' and method 'onClick'");
    target.mChooseTimeLl = Utils.castView(view, R.id.choose_time_layout, "field 'mChooseTimeLl'", LinearLayout.class);
    chooseTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_tv, "field 'mMonthTv' and method 'onClick'");
    target.mMonthTv = Utils.castView(view, R.id.month_tv, "field 'mMonthTv'", TextView.class);
    monthTvView = view;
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
    MeInviteInterviewActivity target = this.target;
    // A second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.calendarView = null;
    target.mSendInviteBtn = null;
    target.mChooseTv = null;
    target.mJobNameTv = null;
    target.mChangeJobNameTv = null;
    target.mChangePhoneTv = null;
    target.mAddressTv = null;
    target.mChooseTimeLl = null;
    target.mTimeTv = null;
    target.mMonthTv = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    sendInviteBtnView.setOnClickListener(null);
    sendInviteBtnView = null;
    changeJobNameView.setOnClickListener(null);
    changeJobNameView = null;
    chooseTimeLayoutView.setOnClickListener(null);
    chooseTimeLayoutView = null;
    monthTvView.setOnClickListener(null);
    monthTvView = null;
  }
}
