/*
 * Looks up the fragment's job list view by id when ButterKnife.bind is called, and sets that field
 * to null on unbind; the fragment keeps this object as its Unbinder.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class HomeJobListFragment_ViewBinding implements Unbinder {
  private HomeJobListFragment target;

  @UiThread
  public HomeJobListFragment_ViewBinding(HomeJobListFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or the view is not an
    // IRecyclerView.
    target.jobIrecyclerview = Utils.findRequiredViewAsType(source, R.id.job_irecyclerview, "field 'jobIrecyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJobListFragment target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobIrecyclerview = null;
  }
}
