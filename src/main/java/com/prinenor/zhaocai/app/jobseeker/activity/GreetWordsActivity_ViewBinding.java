/*
 * Connects GreetWordsActivity's annotated fields and its onClick method to views in the layout,
 * and removes those links in unbind. The one-argument constructor searches the window's decor
 * view. Each required lookup fails with the quoted field description if that id is missing. Both
 * buttons send clicks through DebouncingOnClickListener to the same onClick, which tells them
 * apart by view id.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class GreetWordsActivity_ViewBinding implements Unbinder {
  private GreetWordsActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view2131296391;

  private View view2131297284;

  @UiThread
  public GreetWordsActivity_ViewBinding(GreetWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreetWordsActivity_ViewBinding(final GreetWordsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetWordsActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.recyclerview = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
  }
}
