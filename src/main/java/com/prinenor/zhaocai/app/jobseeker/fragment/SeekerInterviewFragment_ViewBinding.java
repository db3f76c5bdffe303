/*
 * Binds a SeekerInterviewFragment to its layout. It looks up cityTv, changeCity and recyclerview
 * by id and sends taps on changeCity to the fragment's onClick through a debouncing listener. It
 * keeps that view so unbind can detach the listener. unbind nulls the three fields and throws if
 * called a second time.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class SeekerInterviewFragment_ViewBinding implements Unbinder {
  private SeekerInterviewFragment target;

  private View view7f0900be;

  @UiThread
  public SeekerInterviewFragment_ViewBinding(final SeekerInterviewFragment target, View source) {
    this.target = target;

    View view;
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_city, "field 'changeCity' and method 'onClick'");
    target.changeCity = Utils.castView(view, R.id.change_city, "field 'changeCity'", TextView.class);
    // Kept only so unbind can clear this listener; the other two views get no listener.
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekerInterviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.changeCity = null;
    target.recyclerview = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
