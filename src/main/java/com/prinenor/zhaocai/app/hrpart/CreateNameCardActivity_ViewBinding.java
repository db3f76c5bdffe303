/*
 * Binds CreateNameCardActivity's nine view fields by id under a root view. It sends clicks on
 * back_button, user_auth_next_btn, create_img, user_auth_cut_apply_tv and right_btn to the
 * activity's onClick(View). Those five views are also kept here so that unbind(), which follows
 * construction and may run only once, can detach their listeners after nulling the activity's
 * fields.
 */
package com.prinenor.zhaocai.app.hrpart;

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

public class CreateNameCardActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null value marks the bindings as cleared.
   */
  private CreateNameCardActivity target;

  private View view2131296391;

  private View view2131296592;

  private View view2131297284;

  private View view2131297378;

  private View view2131297542;

  @UiThread
  public CreateNameCardActivity_ViewBinding(CreateNameCardActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNameCardActivity_ViewBinding(final CreateNameCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and a view of the wrong class makes castView
    // throw; both messages carry the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    // Debounced, so rapid repeat taps reach onClick once. onClick dispatches on the view id, which
    // is why user_auth_next_btn and right_btn both lead to a submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mFinishBtn'", Button.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_img, "field 'mCreateImg' and method 'onClick'");
    target.mCreateImg = Utils.castView(view, R.id.create_img, "field 'mCreateImg'", ImageView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutTv' and method 'onClick'");
    target.mCutTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutTv'", TextView.class);
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and company text views and the two edit fields get no listener, so they are not
    // kept in fields of this class.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.create_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.create_company_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyJobEt = Utils.findRequiredViewAsType(source, R.id.company_job_et, "field 'mCompanyJobEt'", EditText.class);
    target.mMailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mMailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    view2131297542 = view;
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
    CreateNameCardActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mFinishBtn = null;
    target.mCreateImg = null;
    target.mCutTv = null;
    target.mUserNameTv = null;
    target.mCompanyNameTv = null;
    target.mCompanyJobEt = null;
    target.mMailEt = null;
    target.mRightBtn = null;

    // Removing each listener breaks the path from these views back to the activity through the
    // anonymous listener's target.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
  }
}
