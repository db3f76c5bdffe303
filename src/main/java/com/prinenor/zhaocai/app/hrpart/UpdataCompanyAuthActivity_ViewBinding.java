/*
 * Binds the company authentication screen's five clickable views to the activity. Each view is
 * found under a root, cast to the field's type and given a debouncing listener that forwards to
 * the activity's onClick, which branches on the view id. The views are also kept here so that
 * unbind can clear the fields and detach every listener, and unbind throws if it is called a
 * second time.
 */
package com.prinenor.zhaocai.app.hrpart;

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

public class UpdataCompanyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind. That null is how a repeated unbind is detected.
   */
  private UpdataCompanyAuthActivity target;

  /**
   * This and the next four fields keep the clickable views reachable after the activity's fields
   * are cleared.
   */
  private View view2131296391;

  private View view2131296520;

  private View view2131297542;

  private View view2131297541;

  private View view2131296511;

  @UiThread
  public UpdataCompanyAuthActivity_ViewBinding(UpdataCompanyAuthActivity target) {
    // The decor view is the search root, so every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataCompanyAuthActivity_ViewBinding(final UpdataCompanyAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is not found, the lookup fails with a message built from the field-and-method
    // text.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    // Quick repeated taps are dropped by the debouncing listener, so one tap on next starts at
    // most one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mNextBtn'", Button.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_company_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_company_btn, "field 'mCommitBtn'", Button.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutTv' and method 'onClick'");
    target.mCutTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutTv'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The preview image is clickable too, and it shares onClick with the buttons.
    view = Utils.findRequiredView(source, R.id.company_auth_iv, "field 'mCompanyAuthIv' and method 'onClick'");
    target.mCompanyAuthIv = Utils.castView(view, R.id.company_auth_iv, "field 'mCompanyAuthIv'", ImageView.class);
    view2131296511 = view;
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
    UpdataCompanyAuthActivity target = this.target;
    // This guard stops a second unbind before it touches fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, and then each kept view loses its listener.
    target.mBackIv = null;
    target.mNextBtn = null;
    target.mCommitBtn = null;
    target.mCutTv = null;
    target.mCompanyAuthIv = null;

    // Removing the listener releases the anonymous listener object that captures the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
