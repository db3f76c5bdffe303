/*
 * Connects JobSearchActivity's fields to the views of its layout and sends clicks on seven of them
 * to the activity's onClick. The constructor looks each id up under a root view, casts it to the
 * field's type and stores it in the activity. Clickable views are also kept in this object's own
 * fields. unbind reverses this: it clears the activity's fields, removes the listeners and drops
 * the kept views. It is meant to be called once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

/**
 * Binds JobSearchActivity's views by id and routes clicks on back_button, city_tv, search_tv,
 * search_post, search_company, search_area and fliter_tv to its onClick.
 */
public class JobSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private JobSearchActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View backButtonBoundView;

  private View cityTvBoundView;

  private View searchTvBoundView;

  private View searchPostBoundView;

  private View searchCompanyBoundView;

  private View searchAreaBoundView;

  private View fliterTvBoundView;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonBoundView = view;
    // The debouncing listener drops repeat clicks that come before the first one has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    cityTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'onClick'");
    target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
    searchPostBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_company, "field 'searchCompany' and method 'onClick'");
    target.searchCompany = Utils.castView(view, R.id.search_company, "field 'searchCompany'", TextView.class);
    searchCompanyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    view = Utils.findRequiredView(source, R.id.search_area, "field 'searchArea' and method 'onClick'");
    target.searchArea = Utils.castView(view, R.id.search_area, "field 'searchArea'", TextView.class);
    searchAreaBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fliter_tv, "field 'fliterTv' and method 'onClick'");
    target.fliterTv = Utils.castView(view, R.id.fliter_tv, "field 'fliterTv'", TextView.class);
    fliterTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchTabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab_layout, "field 'searchTabLayout'", LinearLayout.class);
    // The list of results uses IRecyclerView rather than the plain RecyclerView used for the
    // history.
    target.postRecyclerview = Utils.findRequiredViewAsType(source, R.id.post_recyclerview, "field 'postRecyclerview'", IRecyclerView.class);
  }

  /**
   * Must run on the main thread, like the constructor, since it changes views.
   */
  @Override
  @CallSuper
  public void unbind() {
    JobSearchActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from using views that no longer belong to it.
    target.backButton = null;
    target.searchEdit = null;
    target.cityTv = null;
    target.searchTv = null;
    target.historyRecycler = null;
    target.historyLayout = null;
    target.searchPost = null;
    target.searchCompany = null;
    target.splitLine = null;
    target.searchArea = null;
    target.fliterTv = null;
    target.searchTabLayout = null;
    target.postRecyclerview = null;

    // Removing each listener drops the inner object that holds a reference to the activity.
    backButtonBoundView.setOnClickListener(null);
    backButtonBoundView = null;
    cityTvBoundView.setOnClickListener(null);
    cityTvBoundView = null;
    searchTvBoundView.setOnClickListener(null);
    searchTvBoundView = null;
    searchPostBoundView.setOnClickListener(null);
    searchPostBoundView = null;
    searchCompanyBoundView.setOnClickListener(null);
    searchCompanyBoundView = null;
    searchAreaBoundView.setOnClickListener(null);
    searchAreaBoundView = null;
    fliterTvBoundView.setOnClickListener(null);
    fliterTvBoundView = null;
  }
}
