/*
 * Connects a SettingsActivity's layout to the activity's view fields and sends every tappable row
 * to the activity's single onClick method, following ButterKnife's Unbinder contract. The
 * two-argument constructor looks up each required view under source, checks its type and stores it
 * in the matching target field. For each tappable view it keeps a private reference and attaches a
 * debouncing listener that forwards to target.onClick. unbind undoes all of this and may run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private SettingsActivity target;

  /**
   * Each view7f... field keeps a view that was given a click listener, so unbind can detach it
   * later; privacy_agreement_tv and service_policy_tv are held only here, because they have no
   * target field.
   */
  private View view7f090087;

  private View view7f0902fa;

  private View view7f090093;

  private View view7f0902f9;

  private View view7f090212;

  private View view7f090539;

  private View view7f090159;

  private View view7f0902d0;

  private View view7f0903b6;

  private View view7f090458;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content
    // layout can be found; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and it appears in the
    // error thrown when the id is missing under source.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    // castView checks the type as well as casting, so a back_button that is not an ImageView fails
    // here with the same field description.
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view7f090087 = view;
    // A DebouncingOnClickListener ignores clicks that arrive before the previous click has
    // finished, so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick, so the activity must tell the rows apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and no private reference, so unbind only has to
    // null them.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_phone_layout, "field 'modifyPhoneLayout' and method 'onClick'");
    target.modifyPhoneLayout = Utils.castView(view, R.id.modify_phone_layout, "field 'modifyPhoneLayout'", LinearLayout.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechatNum = Utils.findRequiredViewAsType(source, R.id.wechat_num, "field 'wechatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_wechat_layout, "field 'bindWechatLayout' and method 'onClick'");
    target.bindWechatLayout = Utils.castView(view, R.id.bind_wechat_layout, "field 'bindWechatLayout'", LinearLayout.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'passwordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_password_layout, "field 'modifyPasswordLayout' and method 'onClick'");
    target.modifyPasswordLayout = Utils.castView(view, R.id.modify_password_layout, "field 'modifyPasswordLayout'", LinearLayout.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hellowTv = Utils.findRequiredViewAsType(source, R.id.hellow_tv, "field 'hellowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hellow_layout, "field 'hellowLayout' and method 'onClick'");
    target.hellowLayout = Utils.castView(view, R.id.hellow_layout, "field 'hellowLayout'", LinearLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechatNotification = Utils.findRequiredViewAsType(source, R.id.wechat_notification, "field 'wechatNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_notification_layout, "field 'wechatNotificationLayout' and method 'onClick'");
    target.wechatNotificationLayout = Utils.castView(view, R.id.wechat_notification_layout, "field 'wechatNotificationLayout'", LinearLayout.class);
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordTitle = Utils.findRequiredViewAsType(source, R.id.password_title, "field 'passwordTitle'", TextView.class);
    // The field name differs from the layout id (mCutLl for cut_layout); a rename must change both
    // the field and the description string.
    view = Utils.findRequiredView(source, R.id.cut_layout, "field 'mCutLl' and method 'onClick'");
    target.mCutLl = Utils.castView(view, R.id.cut_layout, "field 'mCutLl'", LinearLayout.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_layout, "field 'mLoginOutLl' and method 'onClick'");
    target.mLoginOutLl = Utils.castView(view, R.id.login_out_layout, "field 'mLoginOutLl'", LinearLayout.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cut_line is stored in a field named view and gets no listener.
    target.view = Utils.findRequiredView(source, R.id.cut_line, "field 'view'");
    // This view is looked up only for its click method, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.privacy_agreement_tv, "method 'onClick'");
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_policy_tv, "method 'onClick'");
    view7f090458 = view;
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
    SettingsActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so any later call hits the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to a layout being
    // torn down.
    target.backButton = null;
    target.pageTitle = null;
    target.phoneNum = null;
    target.modifyPhoneLayout = null;
    target.wechatNum = null;
    target.bindWechatLayout = null;
    target.passwordTv = null;
    target.modifyPasswordLayout = null;
    target.hellowTv = null;
    target.hellowLayout = null;
    target.wechatNotification = null;
    target.wechatNotificationLayout = null;
    target.passwordTitle = null;
    target.mCutLl = null;
    target.mLoginOutLl = null;
    target.view = null;

    // Detaching each listener removes the anonymous callbacks that capture target, so the views
    // stop referring to the activity.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
  }
}
