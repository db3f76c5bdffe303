/*
 * Connects CompanyDetailActivity's fields to views under a root view and wires its listeners.
 * Clicks on the back button and the address row go to onClick, and check changes on both radio
 * buttons go to onRadioCheckChange. Each view that gets a listener is also kept in a field of its
 * own, so unbind can detach it after clearing the activity's view fields. The address row is
 * looked up only for its click and is not stored on the activity. unbind may run once; a second
 * call throws.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.prinenor.zhaocai.app.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  /**
   * Views that hold listeners, kept so that unbind can detach them. The address row is held only
   * here.
   */
  private View view7f090087;

  private View view7f0903ea;

  private View view7f0903ec;

  private View view7f090056;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Without an explicit root, views are looked up under the decor view, so the layout must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description names the
    // field and method, so the error says what was being bound.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view7f090087 = view;
    // Clicks arrive through a debouncing listener that ignores rapid repeats before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.companyTitle = Utils.findRequiredViewAsType(source, R.id.company_title, "field 'companyTitle'", TextView.class);
    target.companyScale = Utils.findRequiredViewAsType(source, R.id.company_scale, "field 'companyScale'", TextView.class);
    // Both radio buttons share onRadioCheckChange, which receives the button and its new state.
    // The listener fires on unchecking as well, and the activity filters that case out.
    view = Utils.findRequiredView(source, R.id.radio_company_info, "field 'radioCompanyInfo' and method 'onRadioCheckChange'");
    target.radioCompanyInfo = Utils.castView(view, R.id.radio_company_info, "field 'radioCompanyInfo'", RadioButton.class);
    view7f0903ea = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_hot_post, "field 'radioHotPost' and method 'onRadioCheckChange'");
    target.radioHotPost = Utils.castView(view, R.id.radio_hot_post, "field 'radioHotPost'", RadioButton.class);
    view7f0903ec = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheckChange(p0, p1);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.setUpTime = Utils.findRequiredViewAsType(source, R.id.set_up_time, "field 'setUpTime'", TextView.class);
    target.registerCapital = Utils.findRequiredViewAsType(source, R.id.register_capital, "field 'registerCapital'", TextView.class);
    target.legalPerson = Utils.findRequiredViewAsType(source, R.id.legal_person, "field 'legalPerson'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.companyInfoLayout = Utils.findRequiredViewAsType(source, R.id.company_info_layout, "field 'companyInfoLayout'", LinearLayout.class);
    target.jobRecyclerview = Utils.findRequiredViewAsType(source, R.id.job_recyclerview, "field 'jobRecyclerview'", RecyclerView.class);
    target.scroview = Utils.findRequiredViewAsType(source, R.id.scroview, "field 'scroview'", ScrollView.class);
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.company_introduce, "field 'companyIntroduce'", TextView.class);
    target.bannerCompany = Utils.findRequiredViewAsType(source, R.id.banner_company, "field 'bannerCompany'", BGABanner.class);
    target.companyFullName = Utils.findRequiredViewAsType(source, R.id.company_full_name, "field 'companyFullName'", TextView.class);
    // The address row is required by id even though no activity field refers to it, because its
    // click opens the address dialog.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onClick'");
    view7f090056 = view;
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
    CompanyDetailActivity target = this.target;
    // target is set to null first, so a repeated call fails at this check instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.backButton = null;
    target.pageTitle = null;
    target.shareBtn = null;
    target.companyTitle = null;
    target.companyScale = null;
    target.radioCompanyInfo = null;
    target.radioHotPost = null;
    target.radioGroup = null;
    target.setUpTime = null;
    target.registerCapital = null;
    target.legalPerson = null;
    target.companyAddress = null;
    target.companyInfoLayout = null;
    target.jobRecyclerview = null;
    target.scroview = null;
    target.companyIntroduce = null;
    target.bannerCompany = null;
    target.companyFullName = null;

    // Each listener captured target, so detaching them releases that reference from the views.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    ((CompoundButton) view7f0903ea).setOnCheckedChangeListener(null);
    view7f0903ea = null;
    ((CompoundButton) view7f0903ec).setOnCheckedChangeListener(null);
    view7f0903ec = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
