/*
 * Connects SuperVipActivity's view fields and its onClick method to the views of a layout. The
 * constructor looks up each id in the source view, casts the view to the field's type and stores
 * it in the target. The back, open and location views also get a click listener that forwards to
 * target.onClick, and they are kept in fields. unbind reverses this by clearing every bound field
 * and then removing the three listeners, and it can run only once.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class SuperVipActivity_ViewBinding implements Unbinder {
  private SuperVipActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View backView;

  private View nowOpenView;

  private View locationView;

  @UiThread
  public SuperVipActivity_ViewBinding(SuperVipActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperVipActivity_ViewBinding(final SuperVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and this string names the field and method in
    // that error. The view is cast in a separate step because it is also used as a click source.
    view = Utils.findRequiredView(source, R.id.vip_back, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.vip_back, "field 'mBackIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends one onClick call
    // carrying the tapped view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mVipHeadIv = Utils.findRequiredViewAsType(source, R.id.vip_head_iv, "field 'mVipHeadIv'", ImageView.class);
    target.mVipOpenTv = Utils.findRequiredViewAsType(source, R.id.vip_open_tv, "field 'mVipOpenTv'", TextView.class);
    target.mVipOpenIv = Utils.findRequiredViewAsType(source, R.id.vip_open_iv, "field 'mVipOpenIv'", ImageView.class);
    target.mVipDescTv = Utils.findRequiredViewAsType(source, R.id.vip_desc_tv, "field 'mVipDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_now_open_tv, "field 'mVipNowOpenTv' and method 'onClick'");
    target.mVipNowOpenTv = Utils.castView(view, R.id.vip_now_open_tv, "field 'mVipNowOpenTv'", TextView.class);
    nowOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJobShowRl = Utils.findRequiredViewAsType(source, R.id.job_show_layout, "field 'mJobShowRl'", RelativeLayout.class);
    target.mJobShowTv = Utils.findRequiredViewAsType(source, R.id.job_show_tv, "field 'mJobShowTv'", TextView.class);
    target.mInterMeetRl = Utils.findRequiredViewAsType(source, R.id.inter_meet_layout, "field 'mInterMeetRl'", RelativeLayout.class);
    target.mInterMeetTv = Utils.findRequiredViewAsType(source, R.id.inter_meet_tv, "field 'mInterMeetTv'", TextView.class);
    target.mAccountBaseRl = Utils.findRequiredViewAsType(source, R.id.account_base_layout, "field 'mAccountBaseRl'", RelativeLayout.class);
    target.mAccountBaseTv = Utils.findRequiredViewAsType(source, R.id.account_base_tv, "field 'mAccountBaseTv'", TextView.class);
    target.mJobPublishRl = Utils.findRequiredViewAsType(source, R.id.job_publish_layout, "field 'mJobPublishRl'", RelativeLayout.class);
    target.mJobPublishTv = Utils.findRequiredViewAsType(source, R.id.job_publish_tv, "field 'mJobPublishTv'", TextView.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mDataLl = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVipAddressTv = Utils.findRequiredViewAsType(source, R.id.vip_location_address_tv, "field 'mVipAddressTv'", TextView.class);
    target.mGiveRl = Utils.findRequiredViewAsType(source, R.id.give_layout, "field 'mGiveRl'", RelativeLayout.class);
    target.mGiveTv = Utils.findRequiredViewAsType(source, R.id.give_tv, "field 'mGiveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperVipActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mVipHeadIv = null;
    target.mVipOpenTv = null;
    target.mVipOpenIv = null;
    target.mVipDescTv = null;
    target.mVipNowOpenTv = null;
    target.mJobShowRl = null;
    target.mJobShowTv = null;
    target.mInterMeetRl = null;
    target.mInterMeetTv = null;
    target.mAccountBaseRl = null;
    target.mAccountBaseTv = null;
    target.mJobPublishRl = null;
    target.mJobPublishTv = null;
    target.mNoDataTv = null;
    target.mDataLl = null;
    target.mLocationTv = null;
    target.mVipAddressTv = null;
    target.mGiveRl = null;
    target.mGiveTv = null;

    // Listeners are removed last; after this the three views no longer reach the activity through
    // them.
    backView.setOnClickListener(null);
    backView = null;
    nowOpenView.setOnClickListener(null);
    nowOpenView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
