/*
 * Binds OrgRemitActivity's fields and its two clickable views to the activity's layout. The
 * one-argument constructor searches from the window's decor view, so setContentView must already
 * have run. Both the back icon and the confirm button forward taps to the same onClick, which
 * tells them apart by view id. unbind nulls every field and detaches both listeners.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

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

public class OrgRemitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are released.
   */
  private OrgRemitActivity target;

  /**
   * This field and alreadyRemitBtnView are kept only so that unbind can clear their listeners.
   */
  private View backButtonView;

  private View alreadyRemitBtnView;

  @UiThread
  public OrgRemitActivity_ViewBinding(OrgRemitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgRemitActivity_ViewBinding(final OrgRemitActivity target, View source) {
    this.target = target;

    View view;
    // A missing back_button makes this lookup fail, naming both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_remit_btn, "field 'mAlreadyRemitBtn' and method 'onClick'");
    target.mAlreadyRemitBtn = Utils.castView(view, R.id.already_remit_btn, "field 'mAlreadyRemitBtn'", Button.class);
    alreadyRemitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRemitUserNameTv = Utils.findRequiredViewAsType(source, R.id.remit_user_name_tv, "field 'mRemitUserNameTv'", TextView.class);
    target.mRemitUserAccountTv = Utils.findRequiredViewAsType(source, R.id.remit_user_account_tv, "field 'mRemitUserAccountTv'", TextView.class);
    target.mRemitBankTv = Utils.findRequiredViewAsType(source, R.id.remit_bank_tv, "field 'mRemitBankTv'", TextView.class);
    target.mRemitMoneyTv = Utils.findRequiredViewAsType(source, R.id.remit_money_tv, "field 'mRemitMoneyTv'", TextView.class);
    target.mRemitRemarkTv = Utils.findRequiredViewAsType(source, R.id.remit_remark_tv, "field 'mRemitRemarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgRemitActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mAlreadyRemitBtn = null;
    target.mRemitUserNameTv = null;
    target.mRemitUserAccountTv = null;
    target.mRemitBankTv = null;
    target.mRemitMoneyTv = null;
    target.mRemitRemarkTv = null;

    // Listeners are removed after the fields are nulled, using the views this binding kept.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    alreadyRemitBtnView.setOnClickListener(null);
    alreadyRemitBtnView = null;
  }
}
