/*
 * Connects a WhoLookMeFragment to its layout. The constructor finds the required IRecyclerView
 * with id message_rl under the given root view and stores it in the fragment. unbind later clears
 * both that field and the binding's own reference.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class WhoLookMeFragment_ViewBinding implements Unbinder {
  private WhoLookMeFragment target;

  @UiThread
  public WhoLookMeFragment_ViewBinding(WhoLookMeFragment target, View source) {
    this.target = target;

    target.mMessageRl = Utils.findRequiredViewAsType(source, R.id.message_rl, "field 'mMessageRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLookMeFragment target = this.target;
    // Because the first unbind nulls target, calling unbind a second time fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRl = null;
  }
}
