/*
 * Connects CompanyPostListActivity to its layout. Each annotated field receives the view with its
 * id, and the six clickable views forward taps to the activity's onClick. Binding happens once, in
 * the constructor, against a source view. unbind reverses it by clearing the fields and removing
 * the listeners, and it may run only once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class CompanyPostListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees this and throws.
   */
  private CompanyPostListActivity target;

  /**
   * The click views are kept here so unbind can detach their listeners even after the target's
   * fields are cleared.
   */
  private View backButtonView;
  private View pageTitleView;
  private View shareBtnView;
  private View addressLayoutView;
  private View callLayoutView;
  private View chatLayoutView;

  @UiThread
  public CompanyPostListActivity_ViewBinding(CompanyPostListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPostListActivity_ViewBinding(final CompanyPostListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // source, so a layout without these views cannot bind.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // A click is dropped if it arrives before the previous debounced click's re-enable has run on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_title, "field 'pageTitle' and method 'onClick'");
    target.pageTitle = Utils.castView(view, R.id.page_title, "field 'pageTitle'", TextView.class);
    pageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.hrName = Utils.findRequiredViewAsType(source, R.id.hr_name, "field 'hrName'", TextView.class);
    target.postRecyclerview = Utils.findRequiredViewAsType(source, R.id.post_recyclerview, "field 'postRecyclerview'", RecyclerView.class);
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.wageRange = Utils.findRequiredViewAsType(source, R.id.wage_range, "field 'wageRange'", TextView.class);
    target.postRequire = Utils.findRequiredViewAsType(source, R.id.post_require, "field 'postRequire'", TextView.class);
    target.postRequireDetail = Utils.findRequiredViewAsType(source, R.id.post_require_detail, "field 'postRequireDetail'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_layout, "field 'mCallRl' and method 'onClick'");
    target.mCallRl = Utils.castView(view, R.id.call_layout, "field 'mCallRl'", RelativeLayout.class);
    callLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_layout, "field 'chatLayout' and method 'onClick'");
    target.chatLayout = Utils.castView(view, R.id.chat_layout, "field 'chatLayout'", RelativeLayout.class);
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyPostListActivity target = this.target;
    // Binding is one-shot: the target is cleared first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.backButton = null;
    target.pageTitle = null;
    target.shareBtn = null;
    target.hrName = null;
    target.postRecyclerview = null;
    target.postName = null;
    target.wageRange = null;
    target.postRequire = null;
    target.postRequireDetail = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.mCallRl = null;
    target.chatLayout = null;

    // Removing each listener breaks the link from the view back to the activity through its click
    // callback.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    pageTitleView.setOnClickListener(null);
    pageTitleView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    callLayoutView.setOnClickListener(null);
    callLayoutView = null;
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
  }
}
