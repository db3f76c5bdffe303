/*
 * Binds OrganizationStateActivity's title, back and continue views, and sends clicks on the back
 * and continue views to the activity's onClick. Lookups start from the window's decor view unless
 * a root view is passed in. A missing or wrongly typed view fails with the description given.
 * unbind clears the three fields and both listeners, and calling it a second time throws
 * IllegalStateException.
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

import com.prinenor.zhaocai.app.R;

public class OrganizationStateActivity_ViewBinding implements Unbinder {
  private OrganizationStateActivity target;

  /**
   * Only the two clickable views are kept, because unbind has to remove their listeners; the title
   * needs no such reference.
   */
  private View continueBtnView;
  private View backButtonView;

  @UiThread
  public OrganizationStateActivity_ViewBinding(OrganizationStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationStateActivity_ViewBinding(final OrganizationStateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'mContinueBtn' and method 'onClick'");
    target.mContinueBtn = Utils.castView(view, R.id.continue_btn, "field 'mContinueBtn'", Button.class);
    continueBtnView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap on
    // continue opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // page_title gets no listener and is only cast to TextView, so it has no View field of its
    // own.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationStateActivity target = this.target;
    // A null target means unbind already ran; throwing stops the second call before it touches the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContinueBtn = null;
    target.mBackIv = null;
    target.mTitleTv = null;

    // Clearing the listeners releases the target that the anonymous listener classes captured.
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
