/*
 * Binds IntroduceSelfActivity's five view fields by id under a root view, and sends clicks on the
 * back, skip and save views to its onclick method. Each clickable view is kept so that unbind can
 * detach its listener. unbind then nulls the activity's fields and refuses a second call. The edit
 * box is bound only for its text and has no click handler.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class IntroduceSelfActivity_ViewBinding implements Unbinder {
  private IntroduceSelfActivity target;

  private View backButtonView;

  private View rightBtnView;

  private View saveBtnView;

  @UiThread
  public IntroduceSelfActivity_ViewBinding(IntroduceSelfActivity target) {
    // Takes the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceSelfActivity_ViewBinding(final IntroduceSelfActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onclick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Throws at bind time if the id is absent or the view is not a TextView, naming the field in
    // the error.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onclick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onclick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.selfEdit = Utils.findRequiredViewAsType(source, R.id.self_edit, "field 'selfEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceSelfActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.rightBtn = null;
    target.saveBtn = null;
    target.selfEdit = null;

    // Detaching each listener cuts the click path from the view back to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
