/*
 * Binds passwordLoginActivity's four annotated fields to views under a root view and sends clicks
 * on the submit and verification-code views to its onclick, through listeners that ignore rapid
 * repeat taps. unbind nulls the fields, detaches both listeners and throws IllegalStateException
 * if called a second time.
 */
package com.prinenor.zhaocai.app.login.passwordLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class passwordLoginActivity_ViewBinding implements Unbinder {
  private passwordLoginActivity target;

  private View nextStepView;

  private View verificationCodeLoginView;

  @UiThread
  public passwordLoginActivity_ViewBinding(passwordLoginActivity target) {
    // Searches from the decor view, so it works only after initView has set the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public passwordLoginActivity_ViewBinding(final passwordLoginActivity target, View source) {
    this.target = target;

    View view;
    // The two edit fields have no click handler, so they are bound by type alone and not kept for
    // unbind.
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onclick'");
    target.next_step = Utils.castView(view, R.id.next_step, "field 'next_step'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_login, "field 'verificationCodeLogin' and method 'onclick'");
    target.verificationCodeLogin = Utils.castView(view, R.id.verification_code_login, "field 'verificationCodeLogin'", TextView.class);
    verificationCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    passwordLoginActivity target = this.target;
    // target is cleared first and acts as the guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_edit = null;
    target.password_edit = null;
    target.next_step = null;
    target.verificationCodeLogin = null;

    // Detaching the listeners stops the views from calling into the released activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    verificationCodeLoginView.setOnClickListener(null);
    verificationCodeLoginView = null;
  }
}
