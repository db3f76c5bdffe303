/*
 * Connects IndustryClassActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the clear and next buttons to its onClick. The constructor fills the fields and
 * keeps the two clickable views. unbind uses those kept views to remove their listeners, then
 * nulls every field, after which the binding cannot be used again.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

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

public class IndustryClassActivity_ViewBinding implements Unbinder {
  private IndustryClassActivity target;

  private View cleanBtnView;

  private View nextStepView;

  @UiThread
  public IndustryClassActivity_ViewBinding(IndustryClassActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryClassActivity_ViewBinding(final IndustryClassActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clean_btn, "field 'cleanBtn' and method 'onClick'");
    target.cleanBtn = Utils.castView(view, R.id.clean_btn, "field 'cleanBtn'", Button.class);
    cleanBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across bound views, which limits
    // double posts from the next-step button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    IndustryClassActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.recyclerview = null;
    target.cleanBtn = null;
    target.nextStep = null;

    // Removing the listeners drops the references from the views back to the activity.
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
