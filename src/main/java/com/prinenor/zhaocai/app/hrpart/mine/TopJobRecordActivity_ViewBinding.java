/*
 * Binds a TopJobRecordActivity's back button, title text and record list from a view tree into the
 * activity's fields, and sends back-button taps to the activity's onClick. unbind reverses both
 * steps and can run only once per binding.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class TopJobRecordActivity_ViewBinding implements Unbinder {
  private TopJobRecordActivity target;

  private View view2131296391;

  @UiThread
  public TopJobRecordActivity_ViewBinding(TopJobRecordActivity target) {
    // The one-argument form searches the window's decor view, so every id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopJobRecordActivity_ViewBinding(final TopJobRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    target.mTopJobRl = Utils.findRequiredViewAsType(source, R.id.top_job_rl, "field 'mTopJobRl'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopJobRecordActivity target = this.target;
    // A second unbind throws instead of passing silently. Clearing target first makes any later
    // call take this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mTopJobRl = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
