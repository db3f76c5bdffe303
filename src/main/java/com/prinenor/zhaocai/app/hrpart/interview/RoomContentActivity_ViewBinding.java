/*
 * Binds RoomContentActivity's annotated fields to views found under a root view and routes
 * back-button clicks to the activity's onClick. The one-argument constructor takes the activity
 * window's decor view as that root. Every lookup is required, so a layout missing any id, or
 * holding a view of the wrong type for a typed field, throws during binding. The three divider
 * lines are bound as plain View, without a cast, because their fields are declared as View. The
 * apply button is bound only as a field; its click handling comes from the activity's own code.
 * unbind nulls each field, detaches the back-button listener and drops the target, so it can run
 * only once.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class RoomContentActivity_ViewBinding implements Unbinder {
  private RoomContentActivity target;

  /**
   * Held only so unbind can remove the listener set below.
   */
  private View backButtonView;

  @UiThread
  public RoomContentActivity_ViewBinding(RoomContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomContentActivity_ViewBinding(final RoomContentActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup covers both the field and the click binding, and the message names both for
    // error reporting.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener ignores a click that follows right after another, so a
    // quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mMainCompanyLl = Utils.findRequiredViewAsType(source, R.id.main_company, "field 'mMainCompanyLl'", LinearLayout.class);
    // Plain View lookup with no type cast, since the field is declared as View.
    target.mMainLine = Utils.findRequiredView(source, R.id.main_companpy_line, "field 'mMainLine'");
    target.mHelpCompanyLl = Utils.findRequiredViewAsType(source, R.id.help_company_layout, "field 'mHelpCompanyLl'", LinearLayout.class);
    target.mHelpLine = Utils.findRequiredView(source, R.id.help_company_line, "field 'mHelpLine'");
    target.mStyleLl = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'mStyleLl'", LinearLayout.class);
    target.mStyleLine = Utils.findRequiredView(source, R.id.style_line, "field 'mStyleLine'");
    // Bound as a field only; its listener is set or removed by the activity according to the
    // approval state.
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.apply_content_btn, "field 'mApplyBtn'", Button.class);
    target.mInviteNameTv = Utils.findRequiredViewAsType(source, R.id.invite_name_tv, "field 'mInviteNameTv'", TextView.class);
    target.mInviteAddressTv = Utils.findRequiredViewAsType(source, R.id.invite_address_tv, "field 'mInviteAddressTv'", TextView.class);
    target.mHelpCompanyListLl = Utils.findRequiredViewAsType(source, R.id.help_company_list, "field 'mHelpCompanyListLl'", LinearLayout.class);
    target.mMainCompanyTv = Utils.findRequiredViewAsType(source, R.id.main_company_tv, "field 'mMainCompanyTv'", TextView.class);
    target.mStyleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'mStyleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'mTimeLl'", LinearLayout.class);
    target.mRejectTv = Utils.findRequiredViewAsType(source, R.id.reject_tv, "field 'mRejectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomContentActivity target = this.target;
    // The target is nulled right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mMainCompanyLl = null;
    target.mMainLine = null;
    target.mHelpCompanyLl = null;
    target.mHelpLine = null;
    target.mStyleLl = null;
    target.mStyleLine = null;
    target.mApplyBtn = null;
    target.mInviteNameTv = null;
    target.mInviteAddressTv = null;
    target.mHelpCompanyListLl = null;
    target.mMainCompanyTv = null;
    target.mStyleTv = null;
    target.mTimeTv = null;
    target.mTimeLl = null;
    target.mRejectTv = null;

    // Detaching the listener stops the back button from keeping a reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
