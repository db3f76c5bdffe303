/*
 * Binds the activity's bottom navigation view and clears it on unbind; the one-argument
 * constructor searches the window's decor view.
 */
package com.prinenor.zhaocai.app.hrpart.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.view.BottomNavigationView;

public class RecruitmentMainActivity_ViewBinding implements Unbinder {
  private RecruitmentMainActivity target;

  @UiThread
  public RecruitmentMainActivity_ViewBinding(RecruitmentMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentMainActivity_ViewBinding(RecruitmentMainActivity target, View source) {
    this.target = target;

    // Fails if the layout has no re_navigation_view or it is another type.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.re_navigation_view, "field 'mNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentMainActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
  }
}
