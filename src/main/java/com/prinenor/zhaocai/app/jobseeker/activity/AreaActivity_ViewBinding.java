/*
 * Binds AreaActivity's views by id from a root view and routes clicks on back, next step and
 * change city to its onClick through debouncing listeners. The three clickable views are kept so
 * that unbind can detach their listeners. unbind nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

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

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  private View backButtonBoundView;

  private View nextStepBoundView;

  private View changeCityBoundView;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout; the description names both
    // the field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonBoundView = view;
    // The debouncing listener forwards the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.areaRecyclerview = Utils.findRequiredViewAsType(source, R.id.area_recyclerview, "field 'areaRecyclerview'", RecyclerView.class);
    // Next step and change city are bound the same way as back, sharing one onClick.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'currentCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_city, "field 'changeCity' and method 'onClick'");
    target.changeCity = Utils.castView(view, R.id.change_city, "field 'changeCity'", TextView.class);
    changeCityBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw above.
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.cityTv = null;
    target.areaRecyclerview = null;
    target.nextStep = null;
    target.currentCity = null;
    target.changeCity = null;
    target.cityLayout = null;

    // Listeners are removed from the stored views because the target's fields are already null.
    backButtonBoundView.setOnClickListener(null);
    backButtonBoundView = null;
    nextStepBoundView.setOnClickListener(null);
    nextStepBoundView = null;
    changeCityBoundView.setOnClickListener(null);
    changeCityBoundView = null;
  }
}
