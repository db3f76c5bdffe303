/*
 * Binds the views of the inflated layout to OpenVipFragment's fields and the pay button to its
 * onClick, and undoes both on unbind. The constructor looks up each id under the source view and
 * casts it to the declared type. If a view is missing or of the wrong type, it fails with the
 * quoted field name. The pay button is also kept in publishHotBtnView so that unbind can detach
 * its listener after the fragment's fields are nulled.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class OpenVipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null marks the bindings as already released.
   */
  private OpenVipFragment target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View publishHotBtnView;

  @UiThread
  public OpenVipFragment_ViewBinding(final OpenVipFragment target, View source) {
    this.target = target;

    View view;
    target.mVipTitleTv = Utils.findRequiredViewAsType(source, R.id.open_vip_title, "field 'mVipTitleTv'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.open_vip_iv, "field 'mVipIv'", ImageView.class);
    target.mVipMoneyTv = Utils.findRequiredViewAsType(source, R.id.open_vip_money_tv, "field 'mVipMoneyTv'", TextView.class);
    target.mJobShowRl = Utils.findRequiredViewAsType(source, R.id.job_show_layout, "field 'mJobShowRl'", RelativeLayout.class);
    target.mJobShowTv = Utils.findRequiredViewAsType(source, R.id.job_show_tv, "field 'mJobShowTv'", TextView.class);
    target.mInterMeetRl = Utils.findRequiredViewAsType(source, R.id.inter_meet_layout, "field 'mInterMeetRl'", RelativeLayout.class);
    target.mInterMeetTv = Utils.findRequiredViewAsType(source, R.id.inter_meet_tv, "field 'mInterMeetTv'", TextView.class);
    target.mAccountBaseRl = Utils.findRequiredViewAsType(source, R.id.account_base_layout, "field 'mAccountBaseRl'", RelativeLayout.class);
    target.mAccountBaseTv = Utils.findRequiredViewAsType(source, R.id.account_base_tv, "field 'mAccountBaseTv'", TextView.class);
    target.mJobPublishRl = Utils.findRequiredViewAsType(source, R.id.job_publish_layout, "field 'mJobPublishRl'", RelativeLayout.class);
    target.mJobPublishTv = Utils.findRequiredViewAsType(source, R.id.job_publish_tv, "field 'mJobPublishTv'", TextView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
    // Looked up without a cast first because the same view also gets a listener; the description
    // names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.publish_hot_btn, "field 'mOpenVipBtn' and method 'onClick'");
    target.mOpenVipBtn = Utils.castView(view, R.id.publish_hot_btn, "field 'mOpenVipBtn'", Button.class);
    publishHotBtnView = view;
    // The debouncing listener filters rapid repeat taps before forwarding them to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGiveRl = Utils.findRequiredViewAsType(source, R.id.give_layout, "field 'mGiveRl'", RelativeLayout.class);
    target.mGiveTv = Utils.findRequiredViewAsType(source, R.id.give_tv, "field 'mGiveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipTitleTv = null;
    target.mVipIv = null;
    target.mVipMoneyTv = null;
    target.mJobShowRl = null;
    target.mJobShowTv = null;
    target.mInterMeetRl = null;
    target.mInterMeetTv = null;
    target.mAccountBaseRl = null;
    target.mAccountBaseTv = null;
    target.mJobPublishRl = null;
    target.mJobPublishTv = null;
    target.mTotalMoneyTv = null;
    target.mOpenVipBtn = null;
    target.mGiveRl = null;
    target.mGiveTv = null;

    // Removing the listener stops the button from still reaching the fragment through the
    // anonymous class.
    publishHotBtnView.setOnClickListener(null);
    publishHotBtnView = null;
  }
}
