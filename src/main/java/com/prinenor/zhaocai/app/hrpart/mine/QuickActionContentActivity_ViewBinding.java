/*
 * Binds QuickActionContentActivity's back button, title, the three group layouts with their labels
 * and counts, and the list to its fields. Only the back button and the three group layouts get
 * click listeners, and each listener forwards to target.onClick. Those four views are also kept in
 * fields so unbind can remove their listeners. After unbind every bound field is null, and a
 * second call throws.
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

public class QuickActionContentActivity_ViewBinding implements Unbinder {
  private QuickActionContentActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener.
   */
  private View view7f0903e5;

  /**
   * Holds the checked-group layout so unbind can remove its listener.
   */
  private View view7f0900ac;

  /**
   * Holds the resumes-group layout so unbind can remove its listener.
   */
  private View view7f0901dd;

  /**
   * Holds the contacted-group layout so unbind can remove its listener.
   */
  private View view7f090068;

  @UiThread
  public QuickActionContentActivity_ViewBinding(QuickActionContentActivity target) {
    // Searches the window's decor view, which holds the content set by setContentView in initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickActionContentActivity_ViewBinding(final QuickActionContentActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that take clicks are found with findRequiredView and then cast, because the untyped
    // view is also needed for the listener field; views without clicks use findRequiredViewAsType
    // in one step.
    view = Utils.findRequiredView(source, R.id.quick_back, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.quick_back, "field 'mBackIv'", ImageView.class);
    view7f0903e5 = view;
    // The debouncing listener drops a repeat click that arrives right after one it has accepted,
    // so two quick taps on the back button lead to one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title gets no listener because onClick does not list its id.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.by_check_layout, "field 'mCheckLl' and method 'onClick'");
    target.mCheckLl = Utils.castView(view, R.id.by_check_layout, "field 'mCheckLl'", LinearLayout.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.by_check_tv, "field 'mCheckTv'", TextView.class);
    target.mCheckNumTv = Utils.findRequiredViewAsType(source, R.id.by_check_num, "field 'mCheckNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_resume_layout, "field 'mResumeLl' and method 'onClick'");
    target.mResumeLl = Utils.castView(view, R.id.get_resume_layout, "field 'mResumeLl'", LinearLayout.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mResumeTv = Utils.findRequiredViewAsType(source, R.id.get_resume_tv, "field 'mResumeTv'", TextView.class);
    target.mResumeNumTv = Utils.findRequiredViewAsType(source, R.id.get_resume_num, "field 'mResumeNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.already_comm_layout, "field 'mCommLl' and method 'onClick'");
    target.mCommLl = Utils.castView(view, R.id.already_comm_layout, "field 'mCommLl'", LinearLayout.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommTv = Utils.findRequiredViewAsType(source, R.id.already_comm_tv, "field 'mCommTv'", TextView.class);
    target.mCommNumTv = Utils.findRequiredViewAsType(source, R.id.already_comm_num, "field 'mCommNumTv'", TextView.class);
    // The list is bound without a listener; its item clicks come through the adapter callback set
    // in initEvent.
    target.mQuickRl = Utils.findRequiredViewAsType(source, R.id.quick_content_rl, "field 'mQuickRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickActionContentActivity target = this.target;
    // A second unbind fails with IllegalStateException because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCheckLl = null;
    target.mCheckTv = null;
    target.mCheckNumTv = null;
    target.mResumeLl = null;
    target.mResumeTv = null;
    target.mResumeNumTv = null;
    target.mCommLl = null;
    target.mCommTv = null;
    target.mCommNumTv = null;
    target.mQuickRl = null;

    // Setting each listener to null frees the closures that capture target before the view fields
    // are dropped.
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
