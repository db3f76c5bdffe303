/*
 * Connects FilterPostActivity's annotated fields to views of its layout by id, and routes the
 * back, clear and confirm views to its onClick through debouncing listeners. The constructor must
 * run after the layout is set, because each lookup is required to succeed. unbind undoes the work
 * by nulling the fields and removing the three listeners, and it may be called only once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class FilterPostActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private FilterPostActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View backButtonView;

  private View cleanBtnView;

  private View nextStepView;

  @UiThread
  public FilterPostActivity_ViewBinding(FilterPostActivity target) {
    // Uses the window's decor view as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterPostActivity_ViewBinding(final FilterPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps leads to a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single call.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.educationRecyclerview = Utils.findRequiredViewAsType(source, R.id.education_recyclerview, "field 'educationRecyclerview'", RecyclerView.class);
    target.salaryRecyclerview = Utils.findRequiredViewAsType(source, R.id.salary_recyclerview, "field 'salaryRecyclerview'", RecyclerView.class);
    target.experienceRecyclerview = Utils.findRequiredViewAsType(source, R.id.experience_recyclerview, "field 'experienceRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clean_btn, "field 'mClearBtn' and method 'onClick'");
    target.mClearBtn = Utils.castView(view, R.id.clean_btn, "field 'mClearBtn'", Button.class);
    cleanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStepBtn' and method 'onClick'");
    target.mNextStepBtn = Utils.castView(view, R.id.next_step, "field 'mNextStepBtn'", Button.class);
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
    FilterPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.educationRecyclerview = null;
    target.salaryRecyclerview = null;
    target.experienceRecyclerview = null;
    target.mClearBtn = null;
    target.mNextStepBtn = null;

    // The listeners are removed so the views no longer call into the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
