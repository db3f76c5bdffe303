/*
 * Binds CompanyIndustryActivity's back button, title and expandable list by id under a root view,
 * and sends back-button clicks to the activity's onClick(View). unbind() clears the three fields
 * and that one listener, and throws if it is called a second time.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class CompanyIndustryActivity_ViewBinding implements Unbinder {
  private CompanyIndustryActivity target;

  /**
   * The back button is kept here so unbind() can detach its listener after the activity's field
   * has been nulled.
   */
  private View view2131296391;

  @UiThread
  public CompanyIndustryActivity_ViewBinding(CompanyIndustryActivity target) {
    // The activity's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndustryActivity_ViewBinding(final CompanyIndustryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and list are bound without listeners, so nothing for them is kept in this class.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mCompanyLv = Utils.findRequiredViewAsType(source, R.id.company_industry_listview, "field 'mCompanyLv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCompanyLv = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
