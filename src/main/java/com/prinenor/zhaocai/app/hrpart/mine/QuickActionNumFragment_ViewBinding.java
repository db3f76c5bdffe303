/*
 * Finds QuickActionNumFragment's list in the given view and assigns it to the fragment's mQuickRl
 * field. unbind clears that field, and a second unbind throws.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class QuickActionNumFragment_ViewBinding implements Unbinder {
  private QuickActionNumFragment target;

  @UiThread
  public QuickActionNumFragment_ViewBinding(QuickActionNumFragment target, View source) {
    this.target = target;

    target.mQuickRl = Utils.findRequiredViewAsType(source, R.id.quick_rl, "field 'mQuickRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickActionNumFragment target = this.target;
    // Checking target before clearing it makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuickRl = null;
  }
}
