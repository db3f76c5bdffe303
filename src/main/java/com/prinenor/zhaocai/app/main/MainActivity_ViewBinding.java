/*
 * Sets MainActivity's mLaunchIv from the layout on construction and clears it on unbind, holding
 * the activity until then.
 */
package com.prinenor.zhaocai.app.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

/**
 * Binds MainActivity's launch image. unbind undoes it.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks the view up under the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if launch_iv is missing or not an ImageView; the text names the field in that error.
    target.mLaunchIv = Utils.findRequiredViewAsType(source, R.id.launch_iv, "field 'mLaunchIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLaunchIv = null;
  }
}
