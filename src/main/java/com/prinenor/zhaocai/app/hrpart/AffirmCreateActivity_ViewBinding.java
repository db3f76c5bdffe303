/*
 * ButterKnife binding for AffirmCreateActivity. The constructor finds each annotated view in the
 * source view, casts it into the activity's fields, and attaches debounced click listeners that
 * call onClick; unbind reverses all of this. The three View fields keep the clickable views so
 * their listeners can be removed later.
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

public class AffirmCreateActivity_ViewBinding implements Unbinder {
  private AffirmCreateActivity target;

  private View view2131297542;

  private View view2131296391;

  private View view2131297541;

  @UiThread
  public AffirmCreateActivity_ViewBinding(AffirmCreateActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in initView just before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmCreateActivity_ViewBinding(final AffirmCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. Its message names the field
    // and method to help locate the mismatch.
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mCreateBtn' and method 'onClick'");
    target.mCreateBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mCreateBtn'", Button.class);
    view2131297542 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls onClick once instead of sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIVv' and method 'onClick'");
    target.mBackIVv = Utils.castView(view, R.id.back_button, "field 'mBackIVv'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutTv' and method 'onClick'");
    target.mCutTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutTv'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two views are display-only and are bound without listeners.
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyNameTv'", TextView.class);
    target.mSimpleNameTv = Utils.findRequiredViewAsType(source, R.id.company_spe_name, "field 'mSimpleNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmCreateActivity target = this.target;
    // A second unbind throws. target is cleared first, so this binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateBtn = null;
    target.mBackIVv = null;
    target.mCutTv = null;
    target.mCompanyNameTv = null;
    target.mSimpleNameTv = null;

    // Removing the listeners drops the anonymous classes' captured references to target.
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
