/*
 * Looks up each view of the QuickInviteActivity layout by id, casts it, and stores it in the
 * matching activity field. A required view that is missing or has the wrong type fails here
 * instead of later. The six clickable views get a debouncing listener that forwards to the
 * activity's onClick, and each is also kept in a field of its own so unbind can detach it. unbind
 * clears every field and listener and may be called only once.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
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

public class QuickInviteActivity_ViewBinding implements Unbinder {
  private QuickInviteActivity target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener after
   * the activity fields are cleared.
   */
  private View view7f0900db;

  private View view7f090089;

  private View view7f0904d2;

  private View view7f09047e;

  private View view7f0901a5;

  private View view7f0903ce;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  @UiThread
  public QuickInviteActivity_ViewBinding(QuickInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views in order and attaches a listener as each clickable one is found; the rest are
   * only looked up and cast.
   */
  @UiThread
  public QuickInviteActivity_ViewBinding(final QuickInviteActivity target, View source) {
    this.target = target;

    View view;
    // The description passed here names both the field and the method, and only appears in the
    // failure message if the view is missing.
    view = Utils.findRequiredView(source, R.id.choose_job_layout, "field 'mChooseJobRl' and method 'onClick'");
    target.mChooseJobRl = Utils.castView(view, R.id.choose_job_layout, "field 'mChooseJobRl'", RelativeLayout.class);
    view7f0900db = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot open the job picker
    // or send a publish request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_back, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.balance_back, "field 'mBackIv'", ImageView.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_record_tv, "field 'mTopRecordTv' and method 'onClick'");
    target.mTopRecordTv = Utils.castView(view, R.id.top_record_tv, "field 'mTopRecordTv'", TextView.class);
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_data_tv, "field 'mStartDataTv' and method 'onClick'");
    target.mStartDataTv = Utils.castView(view, R.id.start_data_tv, "field 'mStartDataTv'", TextView.class);
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_data_tv, "field 'mEndDataTv' and method 'onClick'");
    target.mEndDataTv = Utils.castView(view, R.id.end_data_tv, "field 'mEndDataTv'", TextView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in a single call.
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mDataVisibleRl = Utils.findRequiredViewAsType(source, R.id.data_visible_layout, "field 'mDataVisibleRl'", RelativeLayout.class);
    target.mTopJobNameTv = Utils.findRequiredViewAsType(source, R.id.top_job_name_tv, "field 'mTopJobNameTv'", TextView.class);
    target.mTopMoneyTv = Utils.findRequiredViewAsType(source, R.id.top_money_tv, "field 'mTopMoneyTv'", TextView.class);
    target.mTopAgeTv = Utils.findRequiredViewAsType(source, R.id.top_age_tv, "field 'mTopAgeTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_day_tv, "field 'mTotalTv'", TextView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_hot_btn, "field 'mPublishHotBtn' and method 'onClick'");
    target.mPublishHotBtn = Utils.castView(view, R.id.publish_hot_btn, "field 'mPublishHotBtn'", Button.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTotalDataLl = Utils.findRequiredViewAsType(source, R.id.total_data_layout, "field 'mTotalDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickInviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.mChooseJobRl = null;
    target.mBackIv = null;
    target.mTopRecordTv = null;
    target.mStartDataTv = null;
    target.mEndDataTv = null;
    target.mNoPositionTv = null;
    target.mDataVisibleRl = null;
    target.mTopJobNameTv = null;
    target.mTopMoneyTv = null;
    target.mTopAgeTv = null;
    target.mTotalTv = null;
    target.mTotalMoneyTv = null;
    target.mPublishHotBtn = null;
    target.mTotalDataLl = null;

    // Listeners are removed so the released views no longer call back into the activity.
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
