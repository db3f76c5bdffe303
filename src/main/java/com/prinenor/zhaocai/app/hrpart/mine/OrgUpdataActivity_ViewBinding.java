/*
 * Connects OrgUpdataActivity's fields to views in its layout and forwards clicks from seven of
 * them to its onClick. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each id, fails with the given description if a
 * required view is missing or of the wrong type, and stores the view in the activity's field. For
 * clickable views it also keeps its own reference, so unbind can detach the listener. unbind
 * clears the activity's fields and all listeners, and a second call throws IllegalStateException.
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

public class OrgUpdataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private OrgUpdataActivity target;

  /**
   * Each of these holds a view that got a click listener. They are kept separately because unbind
   * nulls the activity's own fields before it removes the listeners.
   */
  private View backButtonView;
  private View updataAuthorizationBtnView;
  private View downCompanyLicenseBtnView;
  private View commitBtnView;
  private View updataLicenseBtnView;
  private View authIvView;
  private View licenseIvView;

  @UiThread
  public OrgUpdataActivity_ViewBinding(OrgUpdataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgUpdataActivity_ViewBinding(final OrgUpdataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five instruction TextViews are only looked up and cast. They get no listener, so they
    // have no entry among the View fields.
    target.mWarnTv = Utils.findRequiredViewAsType(source, R.id.warn_tv, "field 'mWarnTv'", TextView.class);
    target.mWarnFourTv = Utils.findRequiredViewAsType(source, R.id.warn_four_tv, "field 'mWarnFourTv'", TextView.class);
    target.mTwoWarnTv = Utils.findRequiredViewAsType(source, R.id.two_warn_tv, "field 'mTwoWarnTv'", TextView.class);
    target.mTwoWarnTwoTv = Utils.findRequiredViewAsType(source, R.id.two_warn_two_tv, "field 'mTwoWarnTwoTv'", TextView.class);
    target.mTwoWarnThreeTv = Utils.findRequiredViewAsType(source, R.id.two_warn_three_tv, "field 'mTwoWarnThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata_authorization_btn, "field 'mUpdataAuthBtnl' and method 'onClick'");
    target.mUpdataAuthBtnl = Utils.castView(view, R.id.updata_authorization_btn, "field 'mUpdataAuthBtnl'", Button.class);
    updataAuthorizationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_company_license_btn, "field 'mDownComLicenseBtn' and method 'onClick'");
    target.mDownComLicenseBtn = Utils.castView(view, R.id.down_company_license_btn, "field 'mDownComLicenseBtn'", Button.class);
    downCompanyLicenseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_license_btn, "field 'mUpdataBtn' and method 'onClick'");
    target.mUpdataBtn = Utils.castView(view, R.id.updata_license_btn, "field 'mUpdataBtn'", Button.class);
    updataLicenseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // auth_iv and license_iv get listeners too, which lets a tap on a preview reopen the picker
    // for that slot.
    view = Utils.findRequiredView(source, R.id.auth_iv, "field 'mAuthIv' and method 'onClick'");
    target.mAuthIv = Utils.castView(view, R.id.auth_iv, "field 'mAuthIv'", ImageView.class);
    authIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_iv, "field 'mLicenseIv' and method 'onClick'");
    target.mLicenseIv = Utils.castView(view, R.id.license_iv, "field 'mLicenseIv'", ImageView.class);
    licenseIvView = view;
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
    OrgUpdataActivity target = this.target;
    // A null target means the bindings were already cleared; throwing here stops a second call
    // before it reaches the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mWarnTv = null;
    target.mWarnFourTv = null;
    target.mTwoWarnTv = null;
    target.mTwoWarnTwoTv = null;
    target.mTwoWarnThreeTv = null;
    target.mUpdataAuthBtnl = null;
    target.mDownComLicenseBtn = null;
    target.mCommitBtn = null;
    target.mUpdataBtn = null;
    target.mAuthIv = null;
    target.mLicenseIv = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so the
    // views no longer point back to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    updataAuthorizationBtnView.setOnClickListener(null);
    updataAuthorizationBtnView = null;
    downCompanyLicenseBtnView.setOnClickListener(null);
    downCompanyLicenseBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    updataLicenseBtnView.setOnClickListener(null);
    updataLicenseBtnView = null;
    authIvView.setOnClickListener(null);
    authIvView = null;
    licenseIvView.setOnClickListener(null);
    licenseIvView = null;
  }
}
