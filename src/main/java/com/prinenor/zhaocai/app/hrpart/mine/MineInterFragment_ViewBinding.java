/*
 * Stores the IRecyclerView found under the fragment's root into mInterRl, and unbind sets it back
 * to null. A second unbind throws instead of running twice.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class MineInterFragment_ViewBinding implements Unbinder {
  private MineInterFragment target;

  @UiThread
  public MineInterFragment_ViewBinding(MineInterFragment target, View source) {
    this.target = target;

    target.mInterRl = Utils.findRequiredViewAsType(source, R.id.mine_inter_rl, "field 'mInterRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInterRl = null;
  }
}
