/*
 * Binds MineOrganizationActivity's annotated fields to views found under a root view, and routes
 * clicks on four of them to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root. Each clickable view is also kept in its own field so unbind can detach
 * its listener. unbind nulls every bound field and every stored view, and it can run only once per
 * binding.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class MineOrganizationActivity_ViewBinding implements Unbinder {
  private MineOrganizationActivity target;

  private View view2131296391;

  private View view2131296936;

  private View view2131296980;

  private View view2131297094;

  @UiThread
  public MineOrganizationActivity_ViewBinding(MineOrganizationActivity target) {
    // The activity's decor view is the search root, so every id must exist somewhere in its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrganizationActivity_ViewBinding(final MineOrganizationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mOrgRl = Utils.findRequiredViewAsType(source, R.id.org_recyclerview, "field 'mOrgRl'", RecyclerView.class);
    // Clickable views are looked up first and then cast, because the same view must both fill the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view2131296391 = view;
    // The debouncing listener drops a click that arrives before the previous one is released, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manager_tv, "field 'mManagerTv' and method 'onClick'");
    target.mManagerTv = Utils.castView(view, R.id.manager_tv, "field 'mManagerTv'", TextView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_org_btn, "field 'mLeaveOrgBtn' and method 'onClick'");
    target.mLeaveOrgBtn = Utils.castView(view, R.id.leave_org_btn, "field 'mLeaveOrgBtn'", Button.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_manager_btn, "field 'mOrgManagerBtn' and method 'onClick'");
    target.mOrgManagerBtn = Utils.castView(view, R.id.org_manager_btn, "field 'mOrgManagerBtn'", Button.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only and get no listener.
    target.mOrgSimpleTv = Utils.findRequiredViewAsType(source, R.id.org_simple_tv, "field 'mOrgSimpleTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mOrgTimeTv = Utils.findRequiredViewAsType(source, R.id.org_time_tv, "field 'mOrgTimeTv'", TextView.class);
    target.mOrgMoneyTv = Utils.findRequiredViewAsType(source, R.id.org_money_tv, "field 'mOrgMoneyTv'", TextView.class);
    target.mPersonNameTv = Utils.findRequiredViewAsType(source, R.id.person_name_tv, "field 'mPersonNameTv'", TextView.class);
    target.mOrgLayout = Utils.findRequiredViewAsType(source, R.id.org_layout, "field 'mOrgLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrganizationActivity target = this.target;
    // Because target is nulled right below, a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrgRl = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mManagerTv = null;
    target.mLeaveOrgBtn = null;
    target.mOrgManagerBtn = null;
    target.mOrgSimpleTv = null;
    target.mCompanyNameTv = null;
    target.mOrgTimeTv = null;
    target.mOrgMoneyTv = null;
    target.mPersonNameTv = null;
    target.mOrgLayout = null;

    // The listeners are removed as well, so the views no longer hold references back into the
    // activity after unbinding.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
  }
}
