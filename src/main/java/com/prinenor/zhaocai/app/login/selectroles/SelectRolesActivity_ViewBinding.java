/*
 * Binds SelectRolesActivity's two buttons. The constructor finds each button in the given root
 * view, stores it in the activity's field, keeps it locally and installs a click listener that
 * forwards to onClick. unbind reverses all of this, and it may run only once.
 */
package com.prinenor.zhaocai.app.login.selectroles;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class SelectRolesActivity_ViewBinding implements Unbinder {
  private SelectRolesActivity target;

  /**
   * Hiring button view, kept so that unbind can remove its listener.
   */
  private View view7f09021a;

  /**
   * Job-seeking button view, kept for the same reason.
   */
  private View view7f0901c9;

  @UiThread
  public SelectRolesActivity_ViewBinding(SelectRolesActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRolesActivity_ViewBinding(final SelectRolesActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is not
    // found.
    view = Utils.findRequiredView(source, R.id.hiring_button, "field 'hiringButton' and method 'onClick'");
    target.hiringButton = Utils.castView(view, R.id.hiring_button, "field 'hiringButton'", Button.class);
    view7f09021a = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, which limits
    // duplicate requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_job_button, "field 'findJobButton' and method 'onClick'");
    target.findJobButton = Utils.castView(view, R.id.find_job_button, "field 'findJobButton'", Button.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRolesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the exception above.
    this.target = null;

    target.hiringButton = null;
    target.findJobButton = null;

    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
