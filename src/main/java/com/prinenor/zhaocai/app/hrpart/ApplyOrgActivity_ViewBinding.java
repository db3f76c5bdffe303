/*
 * Connects ApplyOrgActivity's layout to its fields. The constructor finds each view by id under a
 * root view and casts it into the matching field. It gives the apply button and the switch-role
 * text a debounced listener that forwards to target.onClick. Those two clickable views are also
 * kept in fields so unbind can detach their listeners. unbind nulls every field it set and may run
 * only once.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ApplyOrgActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to reject a second call.
   */
  private ApplyOrgActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; view7f090505 below serves the same
   * purpose.
   */
  private View view7f090506;

  private View view7f090505;

  @UiThread
  public ApplyOrgActivity_ViewBinding(ApplyOrgActivity target) {
    // When binding from an activity, the search covers the whole window, starting at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyOrgActivity_ViewBinding(final ApplyOrgActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws an exception carrying this description.
    // A renamed id therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mApplyBtn' and method 'onClick'");
    target.mApplyBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mApplyBtn'", Button.class);
    view7f090506 = view;
    // The debouncing listener lets one click through at a time, so a double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv' and method 'onClick'");
    target.mCutApplyTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv'", TextView.class);
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mOrgNameTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_spe_name, "field 'mCompanyNameTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.org_img, "field 'mHeadIv'", ImageView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'mCompanyType'", TextView.class);
    target.mCompanyInterTv = Utils.findRequiredViewAsType(source, R.id.company_inter_num, "field 'mCompanyInterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOrgActivity target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on views already set
    // to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mApplyBtn = null;
    target.mCutApplyTv = null;
    target.mOrgNameTv = null;
    target.mCompanyNameTv = null;
    target.mHeadIv = null;
    target.mCompanyType = null;
    target.mCompanyInterTv = null;

    // Detaching the listeners drops the anonymous classes that hold target.
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
  }
}
