/*
 * Binds QuickActionNumActivity's back button, title, tab layout and pager to its fields and sends
 * back-button clicks to target.onClick. The back-button view is kept in a field so unbind can
 * remove its listener, and unbind also nulls all four fields. A second unbind throws.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinenor.zhaocai.app.R;

public class QuickActionNumActivity_ViewBinding implements Unbinder {
  private QuickActionNumActivity target;

  private View view7f090087;

  @UiThread
  public QuickActionNumActivity_ViewBinding(QuickActionNumActivity target) {
    // Searches the window's decor view, so binding only works after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickActionNumActivity_ViewBinding(final QuickActionNumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view7f090087 = view;
    // The debouncing listener drops a repeat click that arrives right after one it has accepted,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, tab layout and pager get no listeners; any missing id throws during binding.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mQuickAcTl = Utils.findRequiredViewAsType(source, R.id.quick_action_tablayout, "field 'mQuickAcTl'", TabLayout.class);
    target.mQuickAcVp = Utils.findRequiredViewAsType(source, R.id.quick_action_viewpager, "field 'mQuickAcVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickActionNumActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mQuickAcTl = null;
    target.mQuickAcVp = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
