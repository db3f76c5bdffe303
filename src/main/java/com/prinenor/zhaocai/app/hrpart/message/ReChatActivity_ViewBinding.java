/*
 * Wires ReChatActivity's back button and title fields to the views with those ids and sends
 * debounced back-button clicks to its onClick; unbind clears both fields and the listener, and
 * throws if called twice.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ReChatActivity_ViewBinding implements Unbinder {
  private ReChatActivity target;

  private View backButtonView;

  @UiThread
  public ReChatActivity_ViewBinding(ReChatActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReChatActivity_ViewBinding(final ReChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReChatActivity target = this.target;
    // A second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;

    // Removing the listener stops the button from referring to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
