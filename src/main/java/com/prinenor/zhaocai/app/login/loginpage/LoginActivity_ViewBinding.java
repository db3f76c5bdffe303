/*
 * Binds LoginActivity's annotated fields to views found under a root view and routes clicks on
 * four views to its onClick through listeners that drop rapid repeat taps. unbind clears those
 * fields and listeners and can run only once; a second call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.login.loginpage;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View nextStepView;

  private View passwordLoginLayoutView;

  private View goServicePolicyView;

  private View goPrivacyAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set;
    // LoginActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_login_layout, "field 'passwordLoginLayout' and method 'onClick'");
    target.passwordLoginLayout = Utils.castView(view, R.id.password_login_layout, "field 'passwordLoginLayout'", TextView.class);
    passwordLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views back only the click method, so no activity field is assigned and the view is
    // kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.go_service_policy, "method 'onClick'");
    goServicePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_privacy_agreement, "method 'onClick'");
    goPrivacyAgreementView = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextStep = null;
    target.phoneEdit = null;
    target.passwordLoginLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    passwordLoginLayoutView.setOnClickListener(null);
    passwordLoginLayoutView = null;
    goServicePolicyView.setOnClickListener(null);
    goServicePolicyView = null;
    goPrivacyAgreementView.setOnClickListener(null);
    goPrivacyAgreementView = null;
  }
}
