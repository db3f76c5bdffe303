/*
 * Wires the views of a MinePersonalInfoActivity to its fields and sends taps on five of them to
 * its onClick method. The constructor looks up each view under the given root by id, casts it to
 * the field's type and stores it on the activity. For the back button and the four row layouts, it
 * also keeps the view in a private field and installs a click listener that forwards to
 * target.onClick. unbind clears the activity's fields and those listeners, and may run only once
 * per binding.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class MinePersonalInfoActivity_ViewBinding implements Unbinder {
  private MinePersonalInfoActivity target;

  private View view7f090087;

  private View view7f090377;

  private View view7f090370;

  private View view7f090560;

  private View view7f090307;

  @UiThread
  public MinePersonalInfoActivity_ViewBinding(MinePersonalInfoActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersonalInfoActivity_ViewBinding(final MinePersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these ids stops the binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    // Kept because unbind nulls target.mBackIv before removing listeners, so the activity's field
    // could no longer reach this view.
    view7f090087 = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and are not kept in this binding.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_layout, "field 'mPhotoRl' and method 'onClick'");
    target.mPhotoRl = Utils.castView(view, R.id.photo_layout, "field 'mPhotoRl'", RelativeLayout.class);
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'mPhotoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'mPhoneRl' and method 'onClick'");
    target.mPhoneRl = Utils.castView(view, R.id.phone_layout, "field 'mPhoneRl'", RelativeLayout.class);
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_layout, "field 'mWxRl' and method 'onClick'");
    target.mWxRl = Utils.castView(view, R.id.wx_layout, "field 'mWxRl'", RelativeLayout.class);
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'mWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_job_layout, "field 'mJobRl' and method 'onClick'");
    target.mJobRl = Utils.castView(view, R.id.my_job_layout, "field 'mJobRl'", RelativeLayout.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.my_job_tv, "field 'mJobTv'", TextView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mUserNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonalInfoActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled on the activity is nulled, so the activity holds no views
    // after unbinding.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mPhotoRl = null;
    target.mPhotoIv = null;
    target.mPhoneRl = null;
    target.mPhoneTv = null;
    target.mWxRl = null;
    target.mWxTv = null;
    target.mJobRl = null;
    target.mJobTv = null;
    target.mUserNameTv = null;

    // Each anonymous listener captures the activity through the final target parameter, so
    // removing it from its view drops that reference too.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
