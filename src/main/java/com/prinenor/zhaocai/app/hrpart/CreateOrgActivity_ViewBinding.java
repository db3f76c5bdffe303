/*
 * Binds CreateOrgActivity's annotated fields to views in its layout and sends clicks on five of
 * them to its onClick. The one-argument constructor searches the window's decor view, so the
 * content view must already be set, as initView does before ButterKnife.bind. Each clickable view
 * is also kept in a field so unbind can detach its listener. unbind clears the target's fields and
 * those references, and a second call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.hrpart;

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

public class CreateOrgActivity_ViewBinding implements Unbinder {
  private CreateOrgActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297542;

  private View view2131296533;

  private View view2131296549;

  private View view2131297284;

  private View view2131297541;

  @UiThread
  public CreateOrgActivity_ViewBinding(CreateOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrgActivity_ViewBinding(final CreateOrgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The message string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mNextBtn'", Button.class);
    view2131297542 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: the edit field and the full-name text are not in the @OnClick list.
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.company_simple_name_et, "field 'mCompanyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_industry_tv, "field 'mIndustryTv' and method 'onClick'");
    target.mIndustryTv = Utils.castView(view, R.id.company_industry_tv, "field 'mIndustryTv'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_number_tv, "field 'mNumberTv' and method 'onClick'");
    target.mNumberTv = Utils.castView(view, R.id.company_number_tv, "field 'mNumberTv'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_all_name_tv, "field 'mCompanyNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutTv' and method 'onClick'");
    target.mCutTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutTv'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    view2131297284 = view;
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
    CreateOrgActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextBtn = null;
    target.mCompanyEt = null;
    target.mIndustryTv = null;
    target.mNumberTv = null;
    target.mCompanyNameTv = null;
    target.mCutTv = null;
    target.mRightBtn = null;

    // Detaching listeners drops their references to the activity through the captured target.
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
  }
}
