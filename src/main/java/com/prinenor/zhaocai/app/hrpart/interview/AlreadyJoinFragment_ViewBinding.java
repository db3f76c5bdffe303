/*
 * Connects AlreadyJoinFragment's mAlJoinRl field to the IRecyclerView with id already_join_rl
 * under the given root view, and clears that field again in unbind.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class AlreadyJoinFragment_ViewBinding implements Unbinder {
  private AlreadyJoinFragment target;

  @UiThread
  public AlreadyJoinFragment_ViewBinding(AlreadyJoinFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or has another type, naming the field in the error.
    target.mAlJoinRl = Utils.findRequiredViewAsType(source, R.id.already_join_rl, "field 'mAlJoinRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyJoinFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlJoinRl = null;
  }
}
