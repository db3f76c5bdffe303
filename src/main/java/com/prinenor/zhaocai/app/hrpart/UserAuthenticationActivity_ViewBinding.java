/*
 * Binds the views of UserAuthenticationActivity to its fields and sends clicks on four of them to
 * the activity's onClick, then undoes that binding in unbind. The constructor looks up each view
 * by id in a source view, by default the window's decor view. It casts each view to the expected
 * widget type and stores it on the target. The four clickable views are also kept in this object's
 * own fields so unbind can detach their listeners after the target's fields are cleared. unbind
 * works once per binding; a second call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  private UserAuthenticationActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAuthenticationActivity_ViewBinding(final UserAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four listeners forward to the same
    // target.onClick, which gets the clicked view and must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text inputs get no listener, so unlike the clickable views they are not kept in view
    // fields.
    target.mUserAuthNameEt = Utils.findRequiredViewAsType(source, R.id.user_authentication_name_et, "field 'mUserAuthNameEt'", EditText.class);
    target.mUserAuthNumberEt = Utils.findRequiredViewAsType(source, R.id.user_authentication_number_et, "field 'mUserAuthNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mUserAuthCutTv' and method 'onClick'");
    target.mUserAuthCutTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mUserAuthCutTv'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mUserAuthNextBtn' and method 'onClick'");
    target.mUserAuthNextBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mUserAuthNextBtn'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    view4 = view;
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
    UserAuthenticationActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of working
    // on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mUserAuthNameEt = null;
    target.mUserAuthNumberEt = null;
    target.mUserAuthCutTv = null;
    target.mUserAuthNextBtn = null;
    target.mRightBtn = null;

    // Listeners are removed through the kept references because the target's fields were nulled
    // just above.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
