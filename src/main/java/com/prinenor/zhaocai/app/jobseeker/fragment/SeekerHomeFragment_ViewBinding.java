/*
 * Wires a SeekerHomeFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's field. It then sends taps to the fragment's onClick and
 * check changes to its onCheckChange. Every view that gets a listener is also kept in one of this
 * object's own View fields, so unbind can detach exactly those listeners later. The constructor
 * must run on the UI thread before the fragment uses its fields, and unbind may be called once;
 * afterwards the fragment's view fields are null.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class SeekerHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SeekerHomeFragment target;

  /**
   * Each View field of this kind holds a view that was given a listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View view7f090049;

  private View view7f090436;

  private View view7f09031f;

  private View view7f09031c;

  private View view7f090074;

  private View view7f0901c8;

  private View view7f09004b;

  @UiThread
  public SeekerHomeFragment_ViewBinding(final SeekerHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a layout missing any of
    // these views fails at binding time rather than later with a null field. The description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.add_job, "field 'addJob' and method 'onClick'");
    target.addJob = Utils.castView(view, R.id.add_job, "field 'addJob'", ImageView.class);
    view7f090049 = view;
    // The debouncing listener drops a rapid repeat tap. Both image views and addJobIntent share
    // the one onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_job, "field 'searchJob' and method 'onClick'");
    target.searchJob = Utils.castView(view, R.id.search_job, "field 'searchJob'", ImageView.class);
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons and the two check boxes all report to one onCheckChange with the
    // source view and its new state. The cast to CompoundButton holds because castView has already
    // checked the type.
    view = Utils.findRequiredView(source, R.id.new_Radio, "field 'newRadio' and method 'onCheckChange'");
    target.newRadio = Utils.castView(view, R.id.new_Radio, "field 'newRadio'", RadioButton.class);
    view7f09031f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_Radio, "field 'nearbyRadio' and method 'onCheckChange'");
    target.nearbyRadio = Utils.castView(view, R.id.nearby_Radio, "field 'nearbyRadio'", RadioButton.class);
    view7f09031c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_radio, "field 'areaRadio' and method 'onCheckChange'");
    target.areaRadio = Utils.castView(view, R.id.area_radio, "field 'areaRadio'", CheckBox.class);
    view7f090074 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_radio, "field 'filterRadio' and method 'onCheckChange'");
    target.filterRadio = Utils.castView(view, R.id.filter_radio, "field 'filterRadio'", CheckBox.class);
    view7f0901c8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    // These four views are looked up and type-checked in one step and get no listener, so unbind
    // only nulls their fields.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_recyclerview, "field 'mTitleRl'", RecyclerView.class);
    target.mIndexVp = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexVp'", ViewPager.class);
    target.noIntent = Utils.findRequiredViewAsType(source, R.id.no_intent, "field 'noIntent'", TextView.class);
    target.noIntentLayout = Utils.findRequiredViewAsType(source, R.id.no_intent_layout, "field 'noIntentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_job_intent, "field 'addJobIntent' and method 'onClick'");
    target.addJobIntent = Utils.castView(view, R.id.add_job_intent, "field 'addJobIntent'", Button.class);
    view7f09004b = view;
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
    SeekerHomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from referencing views of a layout that is going away.
    target.addJob = null;
    target.searchJob = null;
    target.newRadio = null;
    target.nearbyRadio = null;
    target.areaRadio = null;
    target.filterRadio = null;
    target.mTitleRl = null;
    target.mIndexVp = null;
    target.noIntent = null;
    target.noIntentLayout = null;
    target.addJobIntent = null;

    // The anonymous listeners capture target, so detaching them removes the link from each view
    // back to the fragment.
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    ((CompoundButton) view7f09031f).setOnCheckedChangeListener(null);
    view7f09031f = null;
    ((CompoundButton) view7f09031c).setOnCheckedChangeListener(null);
    view7f09031c = null;
    ((CompoundButton) view7f090074).setOnCheckedChangeListener(null);
    view7f090074 = null;
    ((CompoundButton) view7f0901c8).setOnCheckedChangeListener(null);
    view7f0901c8 = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
  }
}
