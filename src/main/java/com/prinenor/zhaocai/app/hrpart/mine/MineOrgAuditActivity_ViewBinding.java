/*
 * Finds the audit screen's back button, two status texts and finish button under a root view,
 * which is the window's decor view by default, and stores them in the activity's fields. Both
 * buttons send clicks to the activity's one onClick method through debouncing listeners. The two
 * button views are kept so unbind can remove those listeners after it sets the fields to null.
 * unbind throws if called twice.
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

public class MineOrgAuditActivity_ViewBinding implements Unbinder {
  private MineOrgAuditActivity target;

  private View backButtonView;
  /**
   * Kept only so unbind can remove the finish button's click listener.
   */
  private View finishButtonView;

  @UiThread
  public MineOrgAuditActivity_ViewBinding(MineOrgAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrgAuditActivity_ViewBinding(final MineOrgAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mChooseTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'mChooseTv'", TextView.class);
    target.mChooseStateTv = Utils.findRequiredViewAsType(source, R.id.choose_company_state, "field 'mChooseStateTv'", TextView.class);
    // This lookup is required, so a layout without re_finish_btn, or with it as a non-Button,
    // fails right here.
    view = Utils.findRequiredView(source, R.id.re_finish_btn, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.re_finish_btn, "field 'mFinishBtn'", Button.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same onClick handles both buttons and tells them apart with a switch on the view id.
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrgAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mChooseTv = null;
    target.mChooseStateTv = null;
    target.mFinishBtn = null;

    // Both listeners are cleared so neither view keeps a reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
