/*
 * Connects SelectCityActivity's annotated fields to views from its layout, and routes taps on the
 * back button and the current city to its onClick through debouncing listeners. Each required
 * lookup fails with the field name in its message if the view is missing or of the wrong type.
 * unbind clears every field and detaches both listeners.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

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
import com.prinenor.zhaocai.app.view.SlidView;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131296391;

  /**
   * Kept so unbind can remove the click listener from the current-city view.
   */
  private View view2131296598;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // initView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.positionCity = Utils.findRequiredViewAsType(source, R.id.position_city, "field 'positionCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_city, "field 'currentCity' and method 'onClick'");
    target.currentCity = Utils.castView(view, R.id.current_city, "field 'currentCity'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.slidViewControl = Utils.findRequiredViewAsType(source, R.id.slidView, "field 'slidViewControl'", SlidView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.positionCity = null;
    target.currentCity = null;
    target.recyclerview = null;
    target.slidViewControl = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
