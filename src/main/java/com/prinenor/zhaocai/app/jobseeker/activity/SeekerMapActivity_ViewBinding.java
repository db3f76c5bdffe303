/*
 * Binds SeekerMapActivity's views by ID and sends clicks on the back and next-step views to its
 * onClick. It keeps its own references to those two clickable views, so unbind can still detach
 * their listeners after the activity's fields are nulled. The listeners are ButterKnife
 * DebouncingOnClickListener instances, which ignore rapid repeat clicks.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinenor.zhaocai.app.R;

public class SeekerMapActivity_ViewBinding implements Unbinder {
  private SeekerMapActivity target;

  private View backButtonView;
  private View nextStepView;

  @UiThread
  public SeekerMapActivity_ViewBinding(SeekerMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekerMapActivity_ViewBinding(final SeekerMapActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and serves both the field and the click listener. The
    // description names both, so an error for a missing view covers each use.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which picks the action by view ID.
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekerMapActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.mapView = null;
    target.companyAddress = null;
    target.nextStep = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well as
    // the views being dropped.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
