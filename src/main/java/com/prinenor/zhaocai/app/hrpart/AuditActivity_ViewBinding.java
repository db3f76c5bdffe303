/*
 * Connects AuditActivity's layout to its fields. Each view is looked up by id under the root view
 * and cast to the field's type. The back icon, next button and switch-role text get debounced
 * listeners that all forward to target.onClick, which switches on the view id. The three clickable
 * views are stored so unbind can clear their listeners after nulling the fields. A second unbind
 * throws.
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

public class AuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AuditActivity target;

  /**
   * view7f090087, view7f090506 and view7f090505 exist only so unbind can remove listeners from
   * these views.
   */
  private View view7f090087;

  private View view7f090506;

  private View view7f090505;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming this field and method, if the layout has no back_button id.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view7f090087 = view;
    // The debounce blocks a second click until the first is handled, so back cannot call finish
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mNextBtn'", Button.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutTv' and method 'onClick'");
    target.mCutTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutTv'", TextView.class);
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views take no listener, so unbind only nulls their fields.
    target.mAuditStateTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'mAuditStateTv'", TextView.class);
    target.mAuditTv = Utils.findRequiredViewAsType(source, R.id.choose_company_state, "field 'mAuditTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    // Prevents double unbinding, which would otherwise reach setOnClickListener on views already
    // nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackIv = null;
    target.mNextBtn = null;
    target.mCutTv = null;
    target.mAuditStateTv = null;
    target.mAuditTv = null;

    // Listeners are removed after the fields are nulled, using the stored view references.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
  }
}
