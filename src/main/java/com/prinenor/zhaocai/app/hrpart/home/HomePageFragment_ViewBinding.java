/*
 * Binds HomePageFragment's mHomeListRl to the home_list_rl view under a given root and clears the
 * field on unbind.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.mHomeListRl = Utils.findRequiredViewAsType(source, R.id.home_list_rl, "field 'mHomeListRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws, because this.target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeListRl = null;
  }
}
