/*
 * Looks up the five views of the set-password layout by id and stores them in the activity's
 * fields. It attaches no listeners, so unbind only has to clear fields. A view missing from the
 * layout, or of the wrong type, throws while binding. unbind may be called only once.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Searches the window's decor view, which covers the whole layout.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup checks both that the view exists and that it has the expected type.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mNewPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'mNewPassEt'", EditText.class);
    target.mAgainPassEt = Utils.findRequiredViewAsType(source, R.id.again_pass_et, "field 'mAgainPassEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws; target is cleared first so a later call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mNewPassEt = null;
    target.mAgainPassEt = null;
    target.mSureBtn = null;
  }
}
