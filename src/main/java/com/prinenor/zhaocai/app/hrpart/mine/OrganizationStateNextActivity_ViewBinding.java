/*
 * Binds OrganizationStateNextActivity's back button, remit text and update text to its fields and
 * sends clicks on all three to target.onClick. Each clickable view is also kept in a field of its
 * own so unbind can detach its listener. After unbind the fields are null, and a second unbind
 * throws.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class OrganizationStateNextActivity_ViewBinding implements Unbinder {
  private OrganizationStateNextActivity target;

  private View view7f090087;

  private View view7f0901e8;

  private View view7f0901ea;

  @UiThread
  public OrganizationStateNextActivity_ViewBinding(OrganizationStateNextActivity target) {
    // Searches the window's decor view, so the ids must exist in the layout set by setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationStateNextActivity_ViewBinding(final OrganizationStateNextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without back_button fails at bind
    // time, not on first use.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view7f090087 = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives right after one it
    // has accepted, which prevents opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_remit_tv, "field 'mRemitTv' and method 'onClick'");
    target.mRemitTv = Utils.castView(view, R.id.go_remit_tv, "field 'mRemitTv'", TextView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_updata_tv, "field 'mUpdataTv' and method 'onClick'");
    target.mUpdataTv = Utils.castView(view, R.id.go_updata_tv, "field 'mUpdataTv'", TextView.class);
    view7f0901ea = view;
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
    OrganizationStateNextActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRemitTv = null;
    target.mUpdataTv = null;

    // Removing the listeners releases the anonymous listeners, which capture target and would
    // otherwise keep the activity reachable from the views.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
