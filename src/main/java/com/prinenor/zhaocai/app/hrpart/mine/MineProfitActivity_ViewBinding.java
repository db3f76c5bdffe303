/*
 * Binds MineProfitActivity's back_button to its mBackIv field and forwards debounced taps to the
 * activity's onClick; unbind reverses both and throws if run a second time.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class MineProfitActivity_ViewBinding implements Unbinder {
  private MineProfitActivity target;

  private View view7f090087;

  @UiThread
  public MineProfitActivity_ViewBinding(MineProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineProfitActivity_ViewBinding(final MineProfitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    // Kept here because unbind nulls mBackIv before it removes the listener, and that listener
    // captures the activity.
    view7f090087 = view;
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
    MineProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
