package com.prinenor.zhaocai.app.hrpart.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

/**
 * Connects ReHomeFragment's view fields to views found by id in a layout. It also routes clicks on
 * the add-channel area, the filter bar and the add button to the fragment's onClick. The
 * constructor does the lookups and keeps the three clickable views. unbind reverses this, nulling
 * the fields and removing the listeners.
 */
public class ReHomeFragment_ViewBinding implements Unbinder {
  private ReHomeFragment target;

  private View addChannelClickView;
  private View screenLayoutClickView;
  private View addBtnClickView;

  @UiThread
  public ReHomeFragment_ViewBinding(final ReHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view is of another type.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_recyclerview, "field 'mTitleRl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_channel, "field 'mAddJobLl' and method 'onClick'");
    target.mAddJobLl = Utils.castView(view, R.id.add_channel, "field 'mAddJobLl'", RelativeLayout.class);
    addChannelClickView = view;
    // The debouncing listener drops a further click that arrives while one is being handled, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIndexVp = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'mScreenRl' and method 'onClick'");
    target.mScreenRl = Utils.castView(view, R.id.screen_layout, "field 'mScreenRl'", RelativeLayout.class);
    screenLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", Button.class);
    addBtnClickView = view;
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
    ReHomeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRl = null;
    target.mAddJobLl = null;
    target.mIndexVp = null;
    target.mScreenRl = null;
    target.mNoDataLl = null;
    target.mAddBtn = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer call
    // into it.
    addChannelClickView.setOnClickListener(null);
    addChannelClickView = null;
    screenLayoutClickView.setOnClickListener(null);
    screenLayoutClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
  }
}
