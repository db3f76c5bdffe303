/*
 * Connects ReMineFragment to its inflated layout. The constructor finds each view by id, stores it
 * in the matching fragment field and, for the clickable ones, sets a listener that forwards the
 * clicked view to the fragment's onClick. Fourteen clickable views are also kept here, while seven
 * display-only views are just found and assigned. unbind clears all twenty-one fragment fields and
 * removes the fourteen listeners, and it only works once per binding.
 */
package com.prinenor.zhaocai.app.hrpart.homepage;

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

public class ReMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings are already
   * cleared.
   */
  private ReMineFragment target;

  /**
   * Each of these clickable views is kept so unbind can remove its listener without another lookup
   * by id.
   */
  private View personalLayoutView;
  private View communicateLayoutView;
  private View interviewLayoutView;
  private View collectLayoutView;
  private View balanceLayoutView;
  private View mineJobManagerView;
  private View quickActionNumLayoutView;
  private View quickInviteLayoutView;
  private View myOrganizationView;
  private View settingView;
  private View feedbackView;
  private View profitView;
  private View companySettingView;
  private View loginOutView;

  /**
   * Must run on the UI thread with the inflated root as source. Any id missing from the layout
   * makes the lookup fail at once instead of leaving a null field.
   */
  @UiThread
  public ReMineFragment_ViewBinding(final ReMineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.personal_layout, "field 'mPersonalLl' and method 'onClick'");
    // The cast is checked against the field's type. A layout element with this id that is not a
    // LinearLayout fails here.
    target.mPersonalLl = Utils.castView(view, R.id.personal_layout, "field 'mPersonalLl'", LinearLayout.class);
    personalLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open a shortcut
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the view that was clicked, so the fragment's switch on its id picks the action.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.communicate_layout, "field 'mCommLl' and method 'onClick'");
    target.mCommLl = Utils.castView(view, R.id.communicate_layout, "field 'mCommLl'", LinearLayout.class);
    communicateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_layout, "field 'mInterviewLl' and method 'onClick'");
    target.mInterviewLl = Utils.castView(view, R.id.interview_layout, "field 'mInterviewLl'", LinearLayout.class);
    interviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "field 'mCollectLl' and method 'onClick'");
    target.mCollectLl = Utils.castView(view, R.id.collect_layout, "field 'mCollectLl'", LinearLayout.class);
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_layout, "field 'mBalanceLl' and method 'onClick'");
    target.mBalanceLl = Utils.castView(view, R.id.balance_layout, "field 'mBalanceLl'", LinearLayout.class);
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern, but with a TextView cast, because this shortcut is a text view in the layout
    // and not a container.
    view = Utils.findRequiredView(source, R.id.mine_job_manager, "field 'mMineJobManagerTv' and method 'onClick'");
    target.mMineJobManagerTv = Utils.castView(view, R.id.mine_job_manager, "field 'mMineJobManagerTv'", TextView.class);
    mineJobManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_action_num_layout, "field 'mQuickAcNumLl' and method 'onClick'");
    target.mQuickAcNumLl = Utils.castView(view, R.id.quick_action_num_layout, "field 'mQuickAcNumLl'", LinearLayout.class);
    quickActionNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_invite_lauout, "field 'mQuickInviteLl' and method 'onClick'");
    target.mQuickInviteLl = Utils.castView(view, R.id.quick_invite_lauout, "field 'mQuickInviteLl'", LinearLayout.class);
    quickInviteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_organization_tv, "field 'mMyOrganizationTv' and method 'onClick'");
    target.mMyOrganizationTv = Utils.castView(view, R.id.my_organization_tv, "field 'mMyOrganizationTv'", TextView.class);
    myOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'mSettingTv' and method 'onClick'");
    target.mSettingTv = Utils.castView(view, R.id.setting_tv, "field 'mSettingTv'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'mFeedbackTv' and method 'onClick'");
    target.mFeedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'mFeedbackTv'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'mProfitTv' and method 'onClick'");
    target.mProfitTv = Utils.castView(view, R.id.profit_tv, "field 'mProfitTv'", TextView.class);
    profitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_setting_tv, "field 'mCompanySettingTv' and method 'onClick'");
    target.mCompanySettingTv = Utils.castView(view, R.id.company_setting_tv, "field 'mCompanySettingTv'", TextView.class);
    companySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The logout button is cast to Button; its click also goes to the shared onClick, which shows
    // the confirm dialog.
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'mLoginOutBtn' and method 'onClick'");
    target.mLoginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'mLoginOutBtn'", Button.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last seven views only display data. They get no listener, so they are not kept in fields
    // here.
    target.mUsrPhotoIv = Utils.findRequiredViewAsType(source, R.id.user_photo_iv, "field 'mUsrPhotoIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserJobTv = Utils.findRequiredViewAsType(source, R.id.user_job_tv, "field 'mUserJobTv'", TextView.class);
    target.mCommNumTv = Utils.findRequiredViewAsType(source, R.id.communication_num_tv, "field 'mCommNumTv'", TextView.class);
    target.mInterNumTv = Utils.findRequiredViewAsType(source, R.id.interview_num_tv, "field 'mInterNumTv'", TextView.class);
    target.mCollectNumTv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'mCollectNumTv'", TextView.class);
    target.mBalanceNumTv = Utils.findRequiredViewAsType(source, R.id.balance_num_tv, "field 'mBalanceNumTv'", TextView.class);
  }

  /**
   * Also reached through the fragment's onDestroyView. After this, a late network reply must not
   * touch the cleared fields, which the handler's getView check prevents.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReMineFragment target = this.target;
    // A repeat call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment even though the cleanup below
    // uses the local copy.
    this.target = null;

    // Nulling every bound field lets the destroyed view tree be freed while the fragment object
    // lives on.
    target.mPersonalLl = null;
    target.mCommLl = null;
    target.mInterviewLl = null;
    target.mCollectLl = null;
    target.mBalanceLl = null;
    target.mMineJobManagerTv = null;
    target.mQuickAcNumLl = null;
    target.mQuickInviteLl = null;
    target.mMyOrganizationTv = null;
    target.mSettingTv = null;
    target.mFeedbackTv = null;
    target.mProfitTv = null;
    target.mCompanySettingTv = null;
    target.mLoginOutBtn = null;
    target.mUsrPhotoIv = null;
    target.mUserNameTv = null;
    target.mUserJobTv = null;
    target.mCommNumTv = null;
    target.mInterNumTv = null;
    target.mCollectNumTv = null;
    target.mBalanceNumTv = null;

    // Removing the listeners drops the anonymous classes that point back to the fragment, so the
    // views no longer keep it alive.
    personalLayoutView.setOnClickListener(null);
    personalLayoutView = null;
    communicateLayoutView.setOnClickListener(null);
    communicateLayoutView = null;
    interviewLayoutView.setOnClickListener(null);
    interviewLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    mineJobManagerView.setOnClickListener(null);
    mineJobManagerView = null;
    quickActionNumLayoutView.setOnClickListener(null);
    quickActionNumLayoutView = null;
    quickInviteLayoutView.setOnClickListener(null);
    quickInviteLayoutView = null;
    myOrganizationView.setOnClickListener(null);
    myOrganizationView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    profitView.setOnClickListener(null);
    profitView = null;
    companySettingView.setOnClickListener(null);
    companySettingView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
