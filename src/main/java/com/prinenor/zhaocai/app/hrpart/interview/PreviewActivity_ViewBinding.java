/*
 * Binds PreviewActivity's annotated view fields to views found under a root view and routes
 * back-button clicks to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as that root. Each required lookup throws if its id is missing or the view
 * has another type, so a layout that lacks any of these ids fails at bind time. unbind clears
 * every field and the click listener, and it works only once.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backButtonView;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the description names both so that
    // an error message points at each.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mPreviewRl = Utils.findRequiredViewAsType(source, R.id.preview_recyclerview, "field 'mPreviewRl'", RecyclerView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'mPhotoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.recruit_name, "field 'mNameTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.recruit_company, "field 'mCompanyTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.company_welcome, "field 'mWelcomeTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.hr_status, "field 'mStatusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // The target is nulled first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mPreviewRl = null;
    target.mPhotoIv = null;
    target.mNameTv = null;
    target.mCompanyTv = null;
    target.mStatusTv = null;
    target.mWelcomeTv = null;
    target.mStatusIv = null;

    // Removing the listener stops the view from holding on to the activity after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
