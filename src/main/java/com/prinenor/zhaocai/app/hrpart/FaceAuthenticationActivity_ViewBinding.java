/*
 * Looks up the face authentication screen's views under one root, casts each to its expected
 * widget type and assigns it to a field of the activity. Four of them, including the back and
 * confirm controls, get debouncing click listeners that all call the activity's single onClick,
 * which has to tell them apart by view id. References to those four views are kept here so that
 * unbind can later detach their listeners and clear every assigned field. unbind can run only
 * once, because a second call throws.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

import org.opencv.android.JavaCameraView;

public class FaceAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding. unbind sets it to null, and that null is the signal that
   * the bindings are already cleared.
   */
  private FaceAuthenticationActivity target;

  /**
   * This and the three fields below keep the clickable views, so unbind can still reach them after
   * the activity's own fields have been nulled.
   */
  private View view2131296391;

  private View view2131297541;

  private View view2131297542;

  private View view2131296402;

  @UiThread
  public FaceAuthenticationActivity_ViewBinding(FaceAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthenticationActivity_ViewBinding(final FaceAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The text passed with it names the field and
    // method in that failure's message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    // The debouncing listener ignores a click that follows too quickly on one it has just handled,
    // which guards against double taps opening the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mFaceCutTv' and method 'onClick'");
    target.mFaceCutTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mFaceCutTv'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mFaceStartAuthBtn' and method 'onClick'");
    target.mFaceStartAuthBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mFaceStartAuthBtn'", Button.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so they are found and cast in one call and no extra reference
    // is kept for unbind.
    target.mOpenCvCameraView = Utils.findRequiredViewAsType(source, R.id.fd_activity_surface_view, "field 'mOpenCvCameraView'", JavaCameraView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.user_authentication_explain, "field 'mUserTv'", TextView.class);
    target.mAuthLl = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'mAuthLl'", LinearLayout.class);
    target.mAuthFailLl = Utils.findRequiredViewAsType(source, R.id.auth_fail_layout, "field 'mAuthFailLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auth_sure_btn, "field 'mSureBtn' and method 'onClick'");
    target.mSureBtn = Utils.castView(view, R.id.auth_sure_btn, "field 'mSureBtn'", Button.class);
    view2131296402 = view;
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
    FaceAuthenticationActivity target = this.target;
    // A repeated unbind is rejected here rather than hitting the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.mBackIv = null;
    target.mFaceCutTv = null;
    target.mFaceStartAuthBtn = null;
    target.mOpenCvCameraView = null;
    target.message = null;
    target.mUserTv = null;
    target.mAuthLl = null;
    target.mAuthFailLl = null;
    target.mSureBtn = null;

    // Removing each listener drops the anonymous listener object, which captures the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
