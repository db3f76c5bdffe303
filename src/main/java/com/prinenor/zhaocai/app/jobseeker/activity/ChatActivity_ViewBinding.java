/*
 * Binds ChatActivity's back button and title from a root view, and sends back-button clicks
 * through a debouncing listener to ChatActivity.onClick. unbind clears both fields and that
 * listener, and a second call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View backButtonBoundView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;

    // The listener is removed through the stored view, since target.backButton is already null.
    backButtonBoundView.setOnClickListener(null);
    backButtonBoundView = null;
  }
}
