/*
 * Binds MeCommunicateFragment's recyclerview field to the R.id.recyclerview view in the inflated
 * layout and nulls it again on unbind.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class MeCommunicateFragment_ViewBinding implements Unbinder {
  private MeCommunicateFragment target;

  @UiThread
  public MeCommunicateFragment_ViewBinding(MeCommunicateFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or the view is not an IRecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCommunicateFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
