/*
 * Connects CommuncationActivity's fields to views found under a root view and routes back-button
 * clicks to its onClick. unbind reverses this and may be called only once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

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

public class CommuncationActivity_ViewBinding implements Unbinder {
  private CommuncationActivity target;

  private View view7f090087;

  @UiThread
  public CommuncationActivity_ViewBinding(CommuncationActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommuncationActivity_ViewBinding(final CommuncationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view7f090087 = view;
    // The debouncing listener drops clicks that follow too quickly, then passes the view to
    // onClick, whose switch matches it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuncationActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.recyclerview = null;

    // Detaching the listener removes the reference to the activity that it captured.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
