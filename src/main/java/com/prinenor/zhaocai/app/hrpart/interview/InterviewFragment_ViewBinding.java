/*
 * Connects InterviewFragment's mInRl field to the IRecyclerView with id interview_rl under the
 * given root view, and clears that field in unbind.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class InterviewFragment_ViewBinding implements Unbinder {
  private InterviewFragment target;

  @UiThread
  public InterviewFragment_ViewBinding(InterviewFragment target, View source) {
    this.target = target;

    // Throws when the view is absent or has another type, naming the field.
    target.mInRl = Utils.findRequiredViewAsType(source, R.id.interview_rl, "field 'mInRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInRl = null;
  }
}
