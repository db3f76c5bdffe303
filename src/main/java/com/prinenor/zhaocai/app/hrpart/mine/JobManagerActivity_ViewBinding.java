/*
 * Binds JobManagerActivity's back button, title, job list and publish button to its fields, and
 * sends clicks on the back and publish buttons to its onClick(View), which switches on the view
 * id. Both clickable views are kept here so unbind() can detach their listeners. unbind() throws
 * if called twice.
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class JobManagerActivity_ViewBinding implements Unbinder {
  private JobManagerActivity target;

  private View view1391;

  private View view1159;

  @UiThread
  public JobManagerActivity_ViewBinding(JobManagerActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobManagerActivity_ViewBinding(final JobManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws IllegalStateException here. The layout must contain
    // all four ids with these types, and the list must be an IRecyclerView for the activity's
    // setIAdapter and footer calls.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view1391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mJobManagerRl = Utils.findRequiredViewAsType(source, R.id.job_manager_rl, "field 'mJobManagerRl'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.issue_job_btn, "field 'mIssueJobBtn' and method 'onClick'");
    target.mIssueJobBtn = Utils.castView(view, R.id.issue_job_btn, "field 'mIssueJobBtn'", Button.class);
    view1159 = view;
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
    JobManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mJobManagerRl = null;
    target.mIssueJobBtn = null;

    // The listeners capture target, so they are cleared here along with the fields.
    view1391.setOnClickListener(null);
    view1391 = null;
    view1159.setOnClickListener(null);
    view1159 = null;
  }
}
