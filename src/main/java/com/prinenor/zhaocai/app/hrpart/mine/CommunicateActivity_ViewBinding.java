/*
 * Binds the back button, title and list views of CommunicateActivity to its fields and sends
 * back-button clicks to the activity's onClick through a debouncing listener. Construction fails
 * if any id is missing or has the wrong type. unbind clears the target, the three fields and the
 * listener, and throws if it is called again afterwards.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class CommunicateActivity_ViewBinding implements Unbinder {
  private CommunicateActivity target;

  /**
   * Held only so unbind can remove the listener set on the back button.
   */
  private View backButtonView;

  @UiThread
  public CommunicateActivity_ViewBinding(CommunicateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateActivity_ViewBinding(final CommunicateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mCommRl = Utils.findRequiredViewAsType(source, R.id.comm_rl, "field 'mCommRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCommRl = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
