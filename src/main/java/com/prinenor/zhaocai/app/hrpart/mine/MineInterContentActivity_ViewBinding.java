/*
 * Finds the detail screen's views under a root view, stores them in the activity's fields, and
 * sends clicks from the back, cancel, chat and phone views to the activity's one onClick method.
 * Each lookup is required, so a missing view or a view of the wrong type fails at once with a
 * message naming the field. The four clickable views are also kept here, so unbind can detach
 * their listeners after it clears the activity's fields. After unbind, the binding can't be used
 * again.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class MineInterContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind then checks for null to reject a second call.
   */
  private MineInterContentActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity's own mBackIv is cleared on
   * its own.
   */
  private View backButtonView;
  private View cancelView;
  private View chatView;
  private View phoneView;

  @UiThread
  public MineInterContentActivity_ViewBinding(MineInterContentActivity target) {
    // With no root given, the whole window's decor view is searched, so any view id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInterContentActivity_ViewBinding(final MineInterContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // The ButterKnife debouncing listener drops a repeat tap that comes before the last one is
    // handled, so a quick double tap can't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this target method, so onClick has to tell them apart by
        // view id.
        target.onClick(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_inter_tv, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_inter_tv, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_chat_tv, "field 'mInfoChatBtn' and method 'onClick'");
    target.mInfoChatBtn = Utils.castView(view, R.id.info_chat_tv, "field 'mInfoChatBtn'", Button.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_phone_tv, "field 'mInfoPhoneBtn' and method 'onClick'");
    target.mInfoPhoneBtn = Utils.castView(view, R.id.info_phone_tv, "field 'mInfoPhoneBtn'", Button.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mInfoAddressTv = Utils.findRequiredViewAsType(source, R.id.info_address_tv, "field 'mInfoAddressTv'", TextView.class);
    target.mInfoMoneyTv = Utils.findRequiredViewAsType(source, R.id.info_money_tv, "field 'mInfoMoneyTv'", TextView.class);
    target.mInfoJobTypeTv = Utils.findRequiredViewAsType(source, R.id.info_job_type_tv, "field 'mInfoJobTypeTv'", TextView.class);
    target.mInfoTimeTv = Utils.findRequiredViewAsType(source, R.id.info_time_tv, "field 'mInfoTimeTv'", TextView.class);
    target.mInfoMonthTv = Utils.findRequiredViewAsType(source, R.id.info_month_tv, "field 'mInfoMonthTv'", TextView.class);
    target.mInfoStatusTv = Utils.findRequiredViewAsType(source, R.id.info_status, "field 'mInfoStatusTv'", TextView.class);
    target.mInfoNameTv = Utils.findRequiredViewAsType(source, R.id.info_name_tv, "field 'mInfoNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInterContentActivity target = this.target;
    // A second unbind fails here and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above holds even if a later step
    // throws.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCancelTv = null;
    target.mInfoChatBtn = null;
    target.mInfoPhoneBtn = null;
    target.mInfoAddressTv = null;
    target.mInfoMoneyTv = null;
    target.mInfoJobTypeTv = null;
    target.mInfoTimeTv = null;
    target.mInfoMonthTv = null;
    target.mInfoStatusTv = null;
    target.mInfoNameTv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
