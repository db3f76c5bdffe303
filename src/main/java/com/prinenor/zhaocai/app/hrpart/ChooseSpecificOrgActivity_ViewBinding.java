/*
 * Binds ChooseSpecificOrgActivity's view fields to views found by id under a root view, and sends
 * clicks on four of them to the activity's single onClick(View). The constructor fills each field
 * and also keeps the four clickable views in this class. unbind() later nulls the activity's
 * fields and detaches those listeners, so it runs after construction and only once.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ChooseSpecificOrgActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind() sets it to null, and that null value is how a
   * second call is detected.
   */
  private ChooseSpecificOrgActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind() can still remove
   * their listeners after it has nulled the activity's fields.
   */
  private View view2131296391;

  private View view2131297378;

  private View view2131297178;

  private View view2131297541;

  @UiThread
  public ChooseSpecificOrgActivity_ViewBinding(ChooseSpecificOrgActivity target) {
    // When only an activity is given, its window's decor view becomes the root, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSpecificOrgActivity_ViewBinding(final ChooseSpecificOrgActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with the quoted field and method names in its
    // message, so binding stops at once. castView does the same when the widget has the wrong
    // class.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    // The listener is debounced, so a quick second tap is dropped before it reaches onClick. The
    // activity tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and are not kept in this class.
    target.mSpeRl = Utils.findRequiredViewAsType(source, R.id.spe_org_recyclerview, "field 'mSpeRl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv' and method 'onClick'");
    target.mCutApplyTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv'", TextView.class);
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_spc_org_tv, "field 'mCreataOrgTv' and method 'onClick'");
    target.mCreataOrgTv = Utils.castView(view, R.id.create_spc_org_tv, "field 'mCreataOrgTv'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mChooseSpeOrgTv = Utils.findRequiredViewAsType(source, R.id.choose_spc_org_tv, "field 'mChooseSpeOrgTv'", TextView.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'mCreateLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_data_create_layout, "field 'mNoDataCreateLl' and method 'onClick'");
    target.mNoDataCreateLl = Utils.castView(view, R.id.no_data_create_layout, "field 'mNoDataCreateLl'", LinearLayout.class);
    view2131297541 = view;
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
    ChooseSpecificOrgActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSpeRl = null;
    target.mCutApplyTv = null;
    target.mCreataOrgTv = null;
    target.mNoDataTv = null;
    target.mChooseSpeOrgTv = null;
    target.mCreateLl = null;
    target.mNoDataCreateLl = null;

    // Removing the listeners cuts the link from these views back to the activity, which each
    // anonymous listener holds through target.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
