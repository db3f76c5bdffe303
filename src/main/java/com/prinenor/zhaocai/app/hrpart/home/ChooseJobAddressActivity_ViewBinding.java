/*
 * Connects a ChooseJobAddressActivity's views to its fields and sends clicks on the back button,
 * the right title button and the address text to its onClick. The constructor looks up each view
 * by id under a root view and casts it to the field's type. It keeps the three clickable views so
 * that unbind can detach their listeners. unbind then nulls every bound field and may run only
 * once.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinenor.zhaocai.app.R;

public class ChooseJobAddressActivity_ViewBinding implements Unbinder {
  private ChooseJobAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View view2131296391;

  /**
   * Kept only so unbind can remove the click listener set on the right title button.
   */
  private View view2131297190;

  /**
   * Kept only so unbind can remove the click listener set on the address text.
   */
  private View view2131296384;

  @UiThread
  public ChooseJobAddressActivity_ViewBinding(ChooseJobAddressActivity target) {
    // With the activity's window decor view as root, lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseJobAddressActivity_ViewBinding(final ChooseJobAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id produces an
    // error that says what depended on it.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    // ButterKnife's debouncing listener drops further clicks until the first one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightTitleTv' and method 'onClick'");
    target.mRightTitleTv = Utils.castView(view, R.id.right_btn, "field 'mRightTitleTv'", TextView.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mAddressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'mAddressRl'", RecyclerView.class);
    target.mWriteAddressEt = Utils.findRequiredViewAsType(source, R.id.write_address_et, "field 'mWriteAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'mAddressTv' and method 'onClick'");
    target.mAddressTv = Utils.castView(view, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maplayout = Utils.findRequiredViewAsType(source, R.id.maplayout, "field 'maplayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseJobAddressActivity target = this.target;
    // Nulling this.target marks the binding as spent, so a second unbind throws here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightTitleTv = null;
    target.mapView = null;
    target.mAddressRl = null;
    target.mWriteAddressEt = null;
    target.mAddressTv = null;
    target.maplayout = null;

    // Detaching the listeners stops the stored views from keeping a reference to the activity
    // through the anonymous classes.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
