/*
 * Connects NotificationActivity to its layout by looking up each annotated view by id, casting it
 * to the field's type and storing it in the activity. The back button, the WeChat switch and the
 * four reminder switches also get a debouncing click listener that forwards to the activity's
 * onClick. The views that received listeners are kept in fields of this object so that unbind can
 * detach the listeners and clear every reference. unbind may be called only once per instance.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null value is what marks the bindings as
   * already released.
   */
  private NotificationActivity target;

  /**
   * The six click views are kept here, not read back from target, so unbind can remove their
   * listeners after the target fields are nulled.
   */
  private View backButtonView;
  private View wechatSwitchView;
  private View switchChatNoticeView;
  private View switchInterviewNoticeView;
  private View switchChangeContactNoticeView;
  private View switchResumeNoticeView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a renamed view fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from sending two
    // change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pageTitle and rightBtn are bound without click handlers because onClick does not list their
    // ids.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_switch, "field 'wechatSwitch' and method 'onClick'");
    target.wechatSwitch = Utils.castView(view, R.id.wechat_switch, "field 'wechatSwitch'", TextView.class);
    wechatSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechatHint = Utils.findRequiredViewAsType(source, R.id.wechat_hint, "field 'wechatHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_chat_notice, "field 'switchChatNotice' and method 'onClick'");
    target.switchChatNotice = Utils.castView(view, R.id.switch_chat_notice, "field 'switchChatNotice'", ImageView.class);
    switchChatNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_interview_notice, "field 'switchInterviewNotice' and method 'onClick'");
    target.switchInterviewNotice = Utils.castView(view, R.id.switch_interview_notice, "field 'switchInterviewNotice'", ImageView.class);
    switchInterviewNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_change_contact_notice, "field 'switchChangeContactNotice' and method 'onClick'");
    target.switchChangeContactNotice = Utils.castView(view, R.id.switch_change_contact_notice, "field 'switchChangeContactNotice'", ImageView.class);
    switchChangeContactNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_resume_notice, "field 'switchResumeNotice' and method 'onClick'");
    target.switchResumeNotice = Utils.castView(view, R.id.switch_resume_notice, "field 'switchResumeNotice'", ImageView.class);
    switchResumeNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second call fails loudly instead of nulling fields on an activity whose bindings were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.wechatSwitch = null;
    target.wechatHint = null;
    target.switchChatNotice = null;
    target.switchInterviewNotice = null;
    target.switchChangeContactNotice = null;
    target.switchResumeNotice = null;

    // Listeners are removed before the view references are dropped, so the views no longer keep
    // the activity reachable through an onClick callback.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    wechatSwitchView.setOnClickListener(null);
    wechatSwitchView = null;
    switchChatNoticeView.setOnClickListener(null);
    switchChatNoticeView = null;
    switchInterviewNoticeView.setOnClickListener(null);
    switchInterviewNoticeView = null;
    switchChangeContactNoticeView.setOnClickListener(null);
    switchChangeContactNoticeView = null;
    switchResumeNoticeView.setOnClickListener(null);
    switchResumeNoticeView = null;
  }
}
