/*
 * Binds the views of ChangeWxActivity's layout to its fields and sends clicks on the save button
 * and the back button to the activity's onClick through debouncing listeners. The constructor
 * looks up each view by id under the source view. A lookup fails if the id is missing or the view
 * has the wrong type. The two clickable views are kept so that unbind can remove their listeners.
 * unbind clears the target first, so calling it a second time throws instead of clearing fields
 * twice.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ChangeWxActivity_ViewBinding implements Unbinder {
  private ChangeWxActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View saveBtnView;

  private View backButtonView;

  @UiThread
  public ChangeWxActivity_ViewBinding(ChangeWxActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWxActivity_ViewBinding(final ChangeWxActivity target, View source) {
    this.target = target;

    View view;
    target.mWxEt = Utils.findRequiredViewAsType(source, R.id.wx_et, "field 'mWxEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeWxActivity target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxEt = null;
    target.mSaveBtn = null;
    target.mBackIv = null;
    target.mTitleTv = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
