/*
 * Binds the IRecyclerView with id job_irecyclerview into MessageFragment's field and clears that
 * field again on unbind; MessageFragment gets this object from ButterKnife.bind and calls unbind
 * in onDestroy.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout has no view with this id or of this type.
    target.jobIrecyclerview = Utils.findRequiredViewAsType(source, R.id.job_irecyclerview, "field 'jobIrecyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobIrecyclerview = null;
  }
}
