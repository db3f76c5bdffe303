/*
 * Connects SearchFilterActivity's annotated fields to views in its layout and routes clicks on the
 * back, clean and next-step views to its onClick. The constructor must run after the content view
 * is set, because each lookup is required and throws when the id is missing or the view has
 * another type. unbind later nulls those fields and detaches the three click listeners kept in the
 * view fields.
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
import com.prinenor.zhaocai.app.utils.NestedExpandaleListView;

public class SearchFilterActivity_ViewBinding implements Unbinder {
  private SearchFilterActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296391;

  private View view2131296491;

  private View view2131297061;

  @UiThread
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is absent or the view
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view2131296391 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // finished with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.scaleRecyclerview = Utils.findRequiredViewAsType(source, R.id.scale_recyclerview, "field 'scaleRecyclerview'", RecyclerView.class);
    target.mCompanyLv = Utils.findRequiredViewAsType(source, R.id.company_industry_listview, "field 'mCompanyLv'", NestedExpandaleListView.class);
    view = Utils.findRequiredView(source, R.id.clean_btn, "field 'cleanBtn' and method 'onClick'");
    target.cleanBtn = Utils.castView(view, R.id.clean_btn, "field 'cleanBtn'", Button.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    view2131297061 = view;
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
    SearchFilterActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.scaleRecyclerview = null;
    target.mCompanyLv = null;
    target.cleanBtn = null;
    target.nextStep = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
