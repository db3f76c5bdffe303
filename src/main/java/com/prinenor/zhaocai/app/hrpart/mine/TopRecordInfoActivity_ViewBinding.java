/*
 * Binds TopRecordInfoActivity's header views, three tab layouts, count texts and record list from
 * a view tree into the activity's fields. Taps on the back button and on each tab layout go to the
 * activity's single onClick, which tells them apart by view id. unbind nulls every field, detaches
 * the four listeners, and can run only once.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class TopRecordInfoActivity_ViewBinding implements Unbinder {
  private TopRecordInfoActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener.
   */
  private View view2131296391;

  private View view2131296428;

  private View view2131296733;

  private View view2131296360;

  @UiThread
  public TopRecordInfoActivity_ViewBinding(TopRecordInfoActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopRecordInfoActivity_ViewBinding(final TopRecordInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is absent. The string names the field and method for
    // that message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    // Every tab layout gets its own listener, but all of them call the same onClick with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.by_check_layout, "field 'mCheckLl' and method 'onClick'");
    target.mCheckLl = Utils.castView(view, R.id.by_check_layout, "field 'mCheckLl'", LinearLayout.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckNumTv = Utils.findRequiredViewAsType(source, R.id.by_check_num, "field 'mCheckNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_resume_layout, "field 'mResumeLl' and method 'onClick'");
    target.mResumeLl = Utils.castView(view, R.id.get_resume_layout, "field 'mResumeLl'", LinearLayout.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mResumeNumTv = Utils.findRequiredViewAsType(source, R.id.get_resume_num, "field 'mResumeNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.already_comm_layout, "field 'mCommLl' and method 'onClick'");
    target.mCommLl = Utils.castView(view, R.id.already_comm_layout, "field 'mCommLl'", LinearLayout.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommNumTv = Utils.findRequiredViewAsType(source, R.id.already_comm_num, "field 'mCommNumTv'", TextView.class);
    target.mTopJobTv = Utils.findRequiredViewAsType(source, R.id.top_job_tv, "field 'mTopJobTv'", TextView.class);
    target.mTopTimeTv = Utils.findRequiredViewAsType(source, R.id.top_time_tv, "field 'mTopTimeTv'", TextView.class);
    target.mRecordInfoRl = Utils.findRequiredViewAsType(source, R.id.record_info_rl, "field 'mRecordInfoRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRecordInfoActivity target = this.target;
    // A repeat call throws. Because target is cleared before the fields, a second call cannot
    // reach them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCheckLl = null;
    target.mCheckNumTv = null;
    target.mResumeLl = null;
    target.mResumeNumTv = null;
    target.mCommLl = null;
    target.mCommNumTv = null;
    target.mTopJobTv = null;
    target.mTopTimeTv = null;
    target.mRecordInfoRl = null;

    // The listeners are removed here because each one holds the activity it calls into.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
