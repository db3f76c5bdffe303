/*
 * Binds JobAddressActivity's views by id and sends clicks on the back button, save button and
 * location row to its onClick. unbind clears the six fields, detaches the three listeners and
 * throws if called a second time.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class JobAddressActivity_ViewBinding implements Unbinder {
  private JobAddressActivity target;

  /**
   * The three stored views exist only so unbind can remove the click listeners set on them.
   */
  private View view2131296391;

  private View view2131297301;

  private View view2131296973;

  @UiThread
  public JobAddressActivity_ViewBinding(JobAddressActivity target) {
    // With the window's decor view as root, lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobAddressActivity_ViewBinding(final JobAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.location_address_tv, "field 'mLocationAddressTv'", TextView.class);
    target.mDoorEt = Utils.findRequiredViewAsType(source, R.id.door_et, "field 'mDoorEt'", EditText.class);
    // A missing id fails here, with a message naming both the field and the onClick method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    // The debouncing listener drops further clicks until the first is handled, so a double tap
    // saves or finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'mLocationRl' and method 'onClick'");
    target.mLocationRl = Utils.castView(view, R.id.location_layout, "field 'mLocationRl'", RelativeLayout.class);
    view2131296973 = view;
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
    JobAddressActivity target = this.target;
    // Clearing this.target first marks the binding as used, so a repeat call fails here rather
    // than on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationAddressTv = null;
    target.mDoorEt = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mSaveBtn = null;
    target.mLocationRl = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
