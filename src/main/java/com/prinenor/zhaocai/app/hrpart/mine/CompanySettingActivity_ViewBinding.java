/*
 * Binds the company settings screen's views to CompanySettingActivity fields and routes clicks on
 * eight of them to its single onClick(View), following ButterKnife's Unbinder contract. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each clickable view is also kept in a private field here, so unbind()
 * can detach its listener after nulling the activity's fields. Construct on the UI thread, and
 * call unbind() at most once.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class CompanySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private CompanySettingActivity target;

  /**
   * Clickable views are held only so unbind() can clear their listeners. Each is set once in the
   * constructor and nulled in unbind().
   */
  private View view1391;

  private View view12c7;

  private View view12c9;

  private View view12c5;

  private View view12c6;

  private View view1210;

  private View view13ce;

  private View view2131230900;

  @UiThread
  public CompanySettingActivity_ViewBinding(CompanySettingActivity target) {
    // The decor view is the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySettingActivity_ViewBinding(final CompanySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, using the quoted
    // description in its message, and castView throws if the view is not the expected class. So a
    // layout change that drops or retypes any of these ids fails at binding time rather than later
    // as a null field.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view1391 = view;
    // Every listener forwards to the same target.onClick, which must tell views apart by id. The
    // debouncing base class filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_type_layout, "field 'mCompanyTypeRl' and method 'onClick'");
    target.mCompanyTypeRl = Utils.castView(view, R.id.org_type_layout, "field 'mCompanyTypeRl'", RelativeLayout.class);
    view12c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_scale_layout, "field 'mCompanyScaleRl' and method 'onClick'");
    target.mCompanyScaleRl = Utils.castView(view, R.id.company_scale_layout, "field 'mCompanyScaleRl'", RelativeLayout.class);
    view12c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_introduce_layout, "field 'mCompanyIntroduceRl' and method 'onClick'");
    target.mCompanyIntroduceRl = Utils.castView(view, R.id.company_introduce_layout, "field 'mCompanyIntroduceRl'", RelativeLayout.class);
    view12c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_address_layout, "field 'mCompanyAddressRl' and method 'onClick'");
    target.mCompanyAddressRl = Utils.castView(view, R.id.company_address_layout, "field 'mCompanyAddressRl'", RelativeLayout.class);
    view12c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_environment_layout, "field 'mCompanyEnvironmentRl' and method 'onClick'");
    target.mCompanyEnvironmentRl = Utils.castView(view, R.id.company_environment_layout, "field 'mCompanyEnvironmentRl'", RelativeLayout.class);
    view1210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views are bound as fields only and get no click listener.
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    target.mCompanyNumTv = Utils.findRequiredViewAsType(source, R.id.company_num_tv, "field 'mCompanyNumTv'", TextView.class);
    target.mCompanyPhoneTv = Utils.findRequiredViewAsType(source, R.id.company_phone_tv, "field 'mCompanyPhoneTv'", TextView.class);
    target.mCompanyEmailTv = Utils.findRequiredViewAsType(source, R.id.company_email_tv, "field 'mCompanyEmailTv'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'mCompanyAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_company_info, "field 'mSaveCompanyBtn' and method 'onClick'");
    target.mSaveCompanyBtn = Utils.castView(view, R.id.save_company_info, "field 'mSaveCompanyBtn'", Button.class);
    view13ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.org_company_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanySimpleTv = Utils.findRequiredViewAsType(source, R.id.org_company_simple_tv, "field 'mCompanySimpleTv'", TextView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_image, "field 'mCompanyLogoImg'", ImageView.class);
    // The logo container is bound only for its click. No activity field receives it, so unbind()
    // only has a listener to clear for it.
    view = Utils.findRequiredView(source, R.id.company_logo_container, "method 'onClick'");
    view2131230900 = view;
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
    CompanySettingActivity target = this.target;
    // A second call is rejected because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the layout being torn
    // down.
    target.mBackIv = null;
    target.mCompanyTypeRl = null;
    target.mCompanyScaleRl = null;
    target.mCompanyIntroduceRl = null;
    target.mCompanyAddressRl = null;
    target.mCompanyEnvironmentRl = null;
    target.mIndustryTv = null;
    target.mCompanyNumTv = null;
    target.mCompanyPhoneTv = null;
    target.mCompanyEmailTv = null;
    target.mCompanyAddressTv = null;
    target.mSaveCompanyBtn = null;
    target.mCompanyNameTv = null;
    target.mCompanySimpleTv = null;
    target.mCompanyLogoImg = null;

    // Listeners are detached after the fields. The anonymous listeners capture target, so leaving
    // them attached would keep the activity reachable from these views.
    view1391.setOnClickListener(null);
    view1391 = null;
    view12c7.setOnClickListener(null);
    view12c7 = null;
    view12c9.setOnClickListener(null);
    view12c9 = null;
    view12c5.setOnClickListener(null);
    view12c5 = null;
    view12c6.setOnClickListener(null);
    view12c6 = null;
    view1210.setOnClickListener(null);
    view1210 = null;
    view13ce.setOnClickListener(null);
    view13ce = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
