/*
 * Binds the bottom navigation view into SeekerMainActivity's mNavigationView field and clears it
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set; the two-argument form searches any root view it is
 * given.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.view.BottomNavigationView;

public class SeekerMainActivity_ViewBinding implements Unbinder {
  private SeekerMainActivity target;

  @UiThread
  public SeekerMainActivity_ViewBinding(SeekerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekerMainActivity_ViewBinding(SeekerMainActivity target, View source) {
    this.target = target;

    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.re_navigation_view, "field 'mNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekerMainActivity target = this.target;
    // A second unbind throws here instead of passing silently, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
  }
}
