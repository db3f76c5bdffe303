/*
 * Fills AlreadyJoinContentActivity's view fields from a source view and sends clicks on six of
 * them to the activity's single onClick. Each required lookup throws if its id is missing or the
 * view has the wrong type. The six clickable views are also kept here, so unbind can detach their
 * listeners without searching again. unbind nulls the activity's fields and may run only once.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

/**
 * Binds AlreadyJoinContentActivity's annotated fields to views in its window and wires the back,
 * invitation, share, tab and filter views to onClick. unbind clears them all.
 */
public class AlreadyJoinContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private AlreadyJoinContentActivity target;

  /**
   * One kept view per clickable id, only so unbind can remove its listener.
   */
  private View backButtonView;
  private View rightBtnView;
  private View shareIvView;
  private View searchPostView;
  private View searchCompanyView;
  private View fliterLayoutView;

  @UiThread
  public AlreadyJoinContentActivity_ViewBinding(AlreadyJoinContentActivity target) {
    // Uses the decor view, so the content view must already be set, as initView does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyJoinContentActivity_ViewBinding(final AlreadyJoinContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description text
    // names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so a layout change of type fails here
    // at bind time.
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // A debouncing listener drops any click, on any debounced view, that arrives before the main
    // thread runs the posted re-enable, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pageTitle only displays text, so it gets no listener and no kept view.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists are found by type only; their scrolling and loading are set up by the activity.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    target.mJobRl = Utils.findRequiredViewAsType(source, R.id.job_irecyclerview, "field 'mJobRl'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'onClick'");
    target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
    searchPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_company, "field 'searchCompany' and method 'onClick'");
    target.searchCompany = Utils.castView(view, R.id.search_company, "field 'searchCompany'", TextView.class);
    searchCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter label is bound without a listener; taps on the filter area go through the
    // enclosing layout below.
    target.fliterTv = Utils.findRequiredViewAsType(source, R.id.fliter_tv, "field 'fliterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fliter_layout, "field 'mFliterLl' and method 'onClick'");
    target.mFliterLl = Utils.castView(view, R.id.fliter_layout, "field 'mFliterLl'", LinearLayout.class);
    fliterLayoutView = view;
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
    AlreadyJoinContentActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard holds even if a later step throws.
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.shareIv = null;
    target.recyclerview = null;
    target.mJobRl = null;
    target.searchPost = null;
    target.searchCompany = null;
    target.fliterTv = null;
    target.mFliterLl = null;

    // Listeners are removed before the references are dropped, so the views keep no link to the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    searchPostView.setOnClickListener(null);
    searchPostView = null;
    searchCompanyView.setOnClickListener(null);
    searchCompanyView = null;
    fliterLayoutView.setOnClickListener(null);
    fliterLayoutView = null;
  }
}
