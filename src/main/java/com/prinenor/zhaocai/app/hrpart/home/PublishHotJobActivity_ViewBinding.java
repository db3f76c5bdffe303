/*
 * Connects the views of a PublishHotJobActivity layout to the activity's fields and routes clicks
 * on ten of them to the activity's onClick. The constructor looks up each view by its R.id inside
 * a source view, casts it to the declared type and stores it on the target. Each clickable view is
 * also kept in a view7f… field so that unbind can later detach its listener. unbind nulls every
 * field on the target and detaches those listeners, and it may run only once per binding.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.view.View;
import android.widget.Button;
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

public class PublishHotJobActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private PublishHotJobActivity target;

  /**
   * Each of the ten view7f… fields holds a view that received a click listener, kept only so
   * unbind can remove that listener without looking the view up again.
   */
  private View view7f090087;

  private View view7f09039f;

  private View view7f0903a6;

  private View view7f0903a2;

  private View view7f0903ab;

  private View view7f0903b0;

  private View view7f0903ad;

  private View view7f0904a2;

  private View view7f09053b;

  private View view7f0903ce;

  @UiThread
  public PublishHotJobActivity_ViewBinding(PublishHotJobActivity target) {
    // Searches the whole window hierarchy through the decor view, so the activity's content view
    // must already be set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishHotJobActivity_ViewBinding(final PublishHotJobActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView in two steps, because the uncast View
    // is also needed for the listener and the view7f… field.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view7f090087 = view;
    // All click listeners forward to the single target.onClick, so the activity must tell the ten
    // sources apart by the clicked view, for example by its id; the debouncing listener drops a
    // click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and cast in one call and get no view7f… field, so unbind only
    // has to null them on the target.
    target.mOneLookPeopleTv = Utils.findRequiredViewAsType(source, R.id.power_one_look_people_tv, "field 'mOneLookPeopleTv'", TextView.class);
    target.mOneCommTv = Utils.findRequiredViewAsType(source, R.id.power_one_comm_tv, "field 'mOneCommTv'", TextView.class);
    // The power_one rows follow a fixed pattern: a clickable RelativeLayout per option plus a
    // money TextView and a selection ImageView inside it, repeated for the three power_one options
    // and then the three power_two options.
    view = Utils.findRequiredView(source, R.id.power_one_month_layout, "field 'mOneMonthRl' and method 'onClick'");
    target.mOneMonthRl = Utils.castView(view, R.id.power_one_month_layout, "field 'mOneMonthRl'", RelativeLayout.class);
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOneMonthMoneyTv = Utils.findRequiredViewAsType(source, R.id.power_one_month_money_tv, "field 'mOneMonthMoneyTv'", TextView.class);
    target.mOneSeletIv = Utils.findRequiredViewAsType(source, R.id.power_one_selet_iv, "field 'mOneSeletIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.power_one_three_month_layout, "field 'mOneThreeMonthRl' and method 'onClick'");
    target.mOneThreeMonthRl = Utils.castView(view, R.id.power_one_three_month_layout, "field 'mOneThreeMonthRl'", RelativeLayout.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOneThreeMoneyTv = Utils.findRequiredViewAsType(source, R.id.power_one_three_money_tv, "field 'mOneThreeMoneyTv'", TextView.class);
    target.mOneThreeSeletIv = Utils.findRequiredViewAsType(source, R.id.power_one_three_selet_iv, "field 'mOneThreeSeletIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.power_one_six_layout, "field 'mOneSixRl' and method 'onClick'");
    target.mOneSixRl = Utils.castView(view, R.id.power_one_six_layout, "field 'mOneSixRl'", RelativeLayout.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOneSixMoneyTv = Utils.findRequiredViewAsType(source, R.id.power_one_six_money_tv, "field 'mOneSixMoneyTv'", TextView.class);
    target.mOneSixSeletIv = Utils.findRequiredViewAsType(source, R.id.power_one_six_selet_iv, "field 'mOneSixSeletIv'", ImageView.class);
    target.mTwoLookPeopleTv = Utils.findRequiredViewAsType(source, R.id.power_two_look_people_tv, "field 'mTwoLookPeopleTv'", TextView.class);
    target.mTwoCommTv = Utils.findRequiredViewAsType(source, R.id.power_two_comm_tv, "field 'mTwoCommTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.power_two_one_month_layout, "field 'mTwoMonthRl' and method 'onClick'");
    target.mTwoMonthRl = Utils.castView(view, R.id.power_two_one_month_layout, "field 'mTwoMonthRl'", RelativeLayout.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTwoMoneyTv = Utils.findRequiredViewAsType(source, R.id.power_two_money_tv, "field 'mTwoMoneyTv'", TextView.class);
    target.mTwoSeletIv = Utils.findRequiredViewAsType(source, R.id.power_two_selet_iv, "field 'mTwoSeletIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.power_two_three_layout, "field 'mTwoThreeRl' and method 'onClick'");
    target.mTwoThreeRl = Utils.castView(view, R.id.power_two_three_layout, "field 'mTwoThreeRl'", RelativeLayout.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTwoThreeMoneyTv = Utils.findRequiredViewAsType(source, R.id.power_two_three_money_tv, "field 'mTwoThreeMoneyTv'", TextView.class);
    target.mTwoThreeSeletIv = Utils.findRequiredViewAsType(source, R.id.power_two_three_selet_iv, "field 'mTwoThreeSeletIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.power_two_six_layout, "field 'mTwoSixRl' and method 'onClick'");
    target.mTwoSixRl = Utils.castView(view, R.id.power_two_six_layout, "field 'mTwoSixRl'", RelativeLayout.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTwoSixMoneyTv = Utils.findRequiredViewAsType(source, R.id.power_two_six_money_tv, "field 'mTwoSixMoneyTv'", TextView.class);
    target.mTwoSixSeletIv = Utils.findRequiredViewAsType(source, R.id.power_two_six_selet_iv, "field 'mTwoSixSeletIv'", ImageView.class);
    // The two payment rows are LinearLayouts and, like the option rows, report their clicks
    // through the same onClick.
    view = Utils.findRequiredView(source, R.id.td_pay_layout, "field 'mTdPayLl' and method 'onClick'");
    target.mTdPayLl = Utils.castView(view, R.id.td_pay_layout, "field 'mTdPayLl'", LinearLayout.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_layout, "field 'mWechatPayLl' and method 'onClick'");
    target.mWechatPayLl = Utils.castView(view, R.id.wechat_pay_layout, "field 'mWechatPayLl'", LinearLayout.class);
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTotalMoneyTv is display-only here; nothing in this binding updates it.
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_hot_btn, "field 'mpublishHotBtn' and method 'onClick'");
    target.mpublishHotBtn = Utils.castView(view, R.id.publish_hot_btn, "field 'mpublishHotBtn'", Button.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishHotJobActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing an activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // Nulls all 27 view fields on the activity so it no longer refers to the released hierarchy;
    // any code that reads them after unbind gets null.
    target.mBackIv = null;
    target.mOneLookPeopleTv = null;
    target.mOneCommTv = null;
    target.mOneMonthRl = null;
    target.mOneMonthMoneyTv = null;
    target.mOneSeletIv = null;
    target.mOneThreeMonthRl = null;
    target.mOneThreeMoneyTv = null;
    target.mOneThreeSeletIv = null;
    target.mOneSixRl = null;
    target.mOneSixMoneyTv = null;
    target.mOneSixSeletIv = null;
    target.mTwoLookPeopleTv = null;
    target.mTwoCommTv = null;
    target.mTwoMonthRl = null;
    target.mTwoMoneyTv = null;
    target.mTwoSeletIv = null;
    target.mTwoThreeRl = null;
    target.mTwoThreeMoneyTv = null;
    target.mTwoThreeSeletIv = null;
    target.mTwoSixRl = null;
    target.mTwoSixMoneyTv = null;
    target.mTwoSixSeletIv = null;
    target.mTdPayLl = null;
    target.mWechatPayLl = null;
    target.mTotalMoneyTv = null;
    target.mpublishHotBtn = null;

    // Each of the ten clickable views loses its listener, which held the target through its
    // anonymous class, and then its view7f… reference is dropped.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
