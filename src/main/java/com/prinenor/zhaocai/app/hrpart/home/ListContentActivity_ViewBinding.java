/*
 * Binds ListContentActivity's views and click handlers from its layout and later releases them.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor finds each required view by id, casts it and stores it in the activity field, and on
 * the four clickable views it installs a debouncing listener that forwards to the activity's
 * onClick. unbind nulls those fields and detaches the listeners, and it can succeed only once.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.view.View;
import android.widget.Button;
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

public class ListContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ListContentActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View backButtonView;
  private View commButtonView;
  private View shareIvView;
  private View collectIvView;

  @UiThread
  public ListContentActivity_ViewBinding(ListContentActivity target) {
    // The decor view contains all of the activity's content, so every id in the layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListContentActivity_ViewBinding(final ListContentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that quotes this description when the id is not in the layout, so a
    // missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap on, for example, the chat button gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Finds the view and checks it against the given class in one step, naming the field if the
    // type does not match.
    target.mJobRl = Utils.findRequiredViewAsType(source, R.id.job_recyclerview, "field 'mJobRl'", RecyclerView.class);
    target.mProjectRl = Utils.findRequiredViewAsType(source, R.id.project_recyclerview, "field 'mProjectRl'", RecyclerView.class);
    target.mEduRl = Utils.findRequiredViewAsType(source, R.id.edu_recyclerview, "field 'mEduRl'", RecyclerView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLl'", LinearLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.content_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mComeHereTv = Utils.findRequiredViewAsType(source, R.id.come_here_tv, "field 'mComeHereTv'", TextView.class);
    target.mBasicInfoTv = Utils.findRequiredViewAsType(source, R.id.basic_info_tv, "field 'mBasicInfoTv'", TextView.class);
    target.mIntroMyselfTv = Utils.findRequiredViewAsType(source, R.id.intro_myself_tv, "field 'mIntroMyselfTv'", TextView.class);
    target.mAddWantJobRl = Utils.findRequiredViewAsType(source, R.id.add_want_job_layout, "field 'mAddWantJobRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.now_comm_btn, "field 'mCommBtn' and method 'onClick'");
    target.mCommBtn = Utils.castView(view, R.id.now_comm_btn, "field 'mCommBtn'", Button.class);
    commButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.home_img, "field 'mHeaderImg'", ImageView.class);
    // Separator lines are plain View fields, so no cast is needed.
    target.mWantLine = Utils.findRequiredView(source, R.id.want_job_line, "field 'mWantLine'");
    target.mWantJobTv = Utils.findRequiredViewAsType(source, R.id.want_job_tv, "field 'mWantJobTv'", TextView.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'mJobTv'", TextView.class);
    target.mJobLine = Utils.findRequiredView(source, R.id.work_line, "field 'mJobLine'");
    target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    target.mProjectLine = Utils.findRequiredView(source, R.id.project_line, "field 'mProjectLine'");
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_iv, "field 'mCollectIv' and method 'onClick'");
    target.mCollectIv = Utils.castView(view, R.id.collect_iv, "field 'mCollectIv'", ImageView.class);
    collectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListContentActivity target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mJobRl = null;
    target.mProjectRl = null;
    target.mEduRl = null;
    target.mNameTv = null;
    target.mPhoneLl = null;
    target.mPhoneTv = null;
    target.mComeHereTv = null;
    target.mBasicInfoTv = null;
    target.mIntroMyselfTv = null;
    target.mAddWantJobRl = null;
    target.mCommBtn = null;
    target.mHeaderImg = null;
    target.mWantLine = null;
    target.mWantJobTv = null;
    target.mJobTv = null;
    target.mJobLine = null;
    target.mProjectTv = null;
    target.mProjectLine = null;
    target.mEducationTv = null;
    target.mShareIv = null;
    target.mCollectIv = null;

    // The anonymous listeners hold the activity through target, so removing them lets the views
    // stop referring to it.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    commButtonView.setOnClickListener(null);
    commButtonView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    collectIvView.setOnClickListener(null);
    collectIvView = null;
  }
}
