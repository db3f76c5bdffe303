/*
 * Binds the job publishing screen's views into the activity's fields and sends clicks on eleven of
 * them to one onClick method on the activity. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For each clickable view it also keeps the raw view
 * in a field of this object. Calling unbind clears every bound field on the activity, then
 * detaches each stored listener. unbind may run only once; a second call throws.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class PublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, so null here means the bindings were already
   * cleared.
   */
  private PublishJobActivity target;

  /**
   * The clickable views are kept here as well as in the activity, because unbind nulls the
   * activity's fields first and still needs these references to remove listeners.
   */
  private View jobTypeLayoutView;

  private View cityLayoutView;

  private View experienceLayoutView;

  private View educationLayoutView;

  private View payLayoutView;

  private View describeLayoutView;

  private View addressLayoutView;

  private View backButtonView;

  private View publishBtnView;

  private View deleteBtnView;

  private View saveBtnView;

  @UiThread
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    // Uses the window's decor view as the search root, so the layout holding these ids must
    // already be set as the content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.mJobNmaET = Utils.findRequiredViewAsType(source, R.id.publish_job_name_et, "field 'mJobNmaET'", EditText.class);
    // Lookup and cast are split for clickable views because the same view fills the activity
    // field, is kept in jobTypeLayoutView, and gets a listener.
    view = Utils.findRequiredView(source, R.id.publish_job_type_layout, "field 'mJobTypeRl' and method 'onClick'");
    target.mJobTypeRl = Utils.castView(view, R.id.publish_job_type_layout, "field 'mJobTypeRl'", RelativeLayout.class);
    jobTypeLayoutView = view;
    // Each listener passes the clicked view to target.onClick, so the activity must tell the
    // buttons apart by view id. The debouncing base class filters out rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_city_layout, "field 'mCityRl' and method 'onClick'");
    target.mCityRl = Utils.castView(view, R.id.publish_city_layout, "field 'mCityRl'", RelativeLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_experience_layout, "field 'mExperienceRl' and method 'onClick'");
    // The view is cast to LinearLayout here, so the layout element with this id must be a
    // LinearLayout or a subclass, or castView throws.
    target.mExperienceRl = Utils.castView(view, R.id.publish_experience_layout, "field 'mExperienceRl'", LinearLayout.class);
    experienceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_education_layout, "field 'mEducationRl' and method 'onClick'");
    target.mEducationRl = Utils.castView(view, R.id.publish_education_layout, "field 'mEducationRl'", LinearLayout.class);
    educationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_pay_layout, "field 'mPayRl' and method 'onClick'");
    target.mPayRl = Utils.castView(view, R.id.publish_pay_layout, "field 'mPayRl'", LinearLayout.class);
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_describe_layout, "field 'mDescribeRl' and method 'onClick'");
    target.mDescribeRl = Utils.castView(view, R.id.publish_job_describe_layout, "field 'mDescribeRl'", RelativeLayout.class);
    describeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_address_layout, "field 'mAddressRl' and method 'onClick'");
    target.mAddressRl = Utils.castView(view, R.id.publish_address_layout, "field 'mAddressRl'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to the publish button get no listener, so unbind has no listener to
    // remove for them.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mJobTypeTv = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'mJobTypeTv'", TextView.class);
    target.mJobCityTv = Utils.findRequiredViewAsType(source, R.id.choose_city, "field 'mJobCityTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'mExperienceTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.choose_describe, "field 'mDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'mPublishBtn' and method 'onClick'");
    target.mPublishBtn = Utils.castView(view, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditeLl = Utils.findRequiredViewAsType(source, R.id.edite_layout, "field 'mEditeLl'", LinearLayout.class);
    target.mJobAddressTv = Utils.findRequiredViewAsType(source, R.id.choose_job_address, "field 'mJobAddressTv'", TextView.class);
    target.mPublishJobNameTv = Utils.findRequiredViewAsType(source, R.id.publish_job_name_tv, "field 'mPublishJobNameTv'", TextView.class);
    target.mJobTypeIv = Utils.findRequiredViewAsType(source, R.id.job_type_iv, "field 'mJobTypeIv'", ImageView.class);
    target.mAddressIv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'mAddressIv'", ImageView.class);
    target.mJobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field 'mJobNameTv'", TextView.class);
    target.mJobType = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'mJobType'", TextView.class);
    target.mJobAddress = Utils.findRequiredViewAsType(source, R.id.job_address, "field 'mJobAddress'", TextView.class);
    target.mBackgroundTv = Utils.findRequiredViewAsType(source, R.id.background_tv, "field 'mBackgroundTv'", TextView.class);
    // These three are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.mOneLine = Utils.findRequiredView(source, R.id.one_line, "field 'mOneLine'");
    target.mTwoLine = Utils.findRequiredView(source, R.id.two_line, "field 'mTwoLine'");
    target.mThreeLine = Utils.findRequiredView(source, R.id.three_line, "field 'mThreeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishJobActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means a later call hits the check above even if this one
    // stopped partway.
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree, so those fields must
    // not be read after unbind.
    target.mJobNmaET = null;
    target.mJobTypeRl = null;
    target.mCityRl = null;
    target.mExperienceRl = null;
    target.mEducationRl = null;
    target.mPayRl = null;
    target.mDescribeRl = null;
    target.mAddressRl = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mJobTypeTv = null;
    target.mJobCityTv = null;
    target.mMoneyTv = null;
    target.mExperienceTv = null;
    target.mEducationTv = null;
    target.mDescribeTv = null;
    target.mPublishBtn = null;
    target.mDeleteBtn = null;
    target.mSaveBtn = null;
    target.mEditeLl = null;
    target.mJobAddressTv = null;
    target.mPublishJobNameTv = null;
    target.mJobTypeIv = null;
    target.mAddressIv = null;
    target.mJobNameTv = null;
    target.mJobType = null;
    target.mJobAddress = null;
    target.mBackgroundTv = null;
    target.mOneLine = null;
    target.mTwoLine = null;
    target.mThreeLine = null;

    // Each anonymous listener holds the activity through the captured target, so removing it stops
    // the views from keeping the activity reachable.
    jobTypeLayoutView.setOnClickListener(null);
    jobTypeLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    experienceLayoutView.setOnClickListener(null);
    experienceLayoutView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    describeLayoutView.setOnClickListener(null);
    describeLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
