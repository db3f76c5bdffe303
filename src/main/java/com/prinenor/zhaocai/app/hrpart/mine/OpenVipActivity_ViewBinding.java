/*
 * Binds the four views OpenVipActivity declares with @BindView and forwards debounced taps on
 * vip_back and next_item_iv to its single onClick, which tells them apart by view id. Every id is
 * required, so the constructor must run after the layout is set. unbind nulls the four fields,
 * detaches both listeners and throws if called twice.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  private View view7f090522;

  private View view7f090323;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vip_back, "field 'mVipBackIv' and method 'onClick'");
    target.mVipBackIv = Utils.castView(view, R.id.vip_back, "field 'mVipBackIv'", ImageView.class);
    // Both clickable views are kept here because unbind nulls the activity's fields before it
    // removes the listeners that capture the activity.
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView and ViewPager take no clicks, so only their fields are set and they need no
    // listener cleanup.
    target.mVipRl = Utils.findRequiredViewAsType(source, R.id.vip_recyclerview, "field 'mVipRl'", RecyclerView.class);
    target.mVipVp = Utils.findRequiredViewAsType(source, R.id.vip_viewpager, "field 'mVipVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.next_item_iv, "field 'mNextIv' and method 'onClick'");
    target.mNextIv = Utils.castView(view, R.id.next_item_iv, "field 'mNextIv'", ImageView.class);
    view7f090323 = view;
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
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipBackIv = null;
    target.mVipRl = null;
    target.mVipVp = null;
    target.mNextIv = null;

    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
  }
}
