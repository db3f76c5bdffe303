/*
 * Finds the interview screen's back button, title, tab layout and pager under a root view (the
 * window's decor view by default) and stores them in the activity's fields. Back-button clicks go
 * to the activity's onClick through a debouncing listener. unbind sets the fields to null, removes
 * the listener, and throws if called twice.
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

public class MineInterviewActivity_ViewBinding implements Unbinder {
  private MineInterviewActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View backButtonView;

  @UiThread
  public MineInterviewActivity_ViewBinding(MineInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInterviewActivity_ViewBinding(final MineInterviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // The listener calls target.onClick, which closes the activity only for the back_button id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mInterTl = Utils.findRequiredViewAsType(source, R.id.mine_inter_tablayout, "field 'mInterTl'", TabLayout.class);
    target.mInterVp = Utils.findRequiredViewAsType(source, R.id.mine_inter_viewpager, "field 'mInterVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mInterTl = null;
    target.mInterVp = null;

    // The listener is removed so the view no longer holds the activity through the anonymous
    // class.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
