/*
 * Connects the form's views to ExpectionActivity's fields and sends clicks on the back, commit and
 * add-picture views to its onClick(View). The constructor finds and type-checks each view under a
 * root and keeps the three clickable ones. unbind uses those kept views to detach their listeners,
 * then nulls every bound field; it may run only once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ExpectionActivity_ViewBinding implements Unbinder {
  private ExpectionActivity target;

  private View view7f090151;

  private View view7f0900a1;

  private View view7f0902d0;

  @UiThread
  public ExpectionActivity_ViewBinding(ExpectionActivity target) {
    // Searches from the decor view, so the layout must be set first, as ExpectionActivity.onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpectionActivity_ViewBinding(final ExpectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phoneEdit and describleContent are bound as EditText; a layout with another view type under
    // those ids fails the cast.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view7f0900a1 = view;
    // The commit listener is debounced, so a quick double tap is dropped instead of triggering a
    // second submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageName = Utils.findRequiredViewAsType(source, R.id.page_name, "field 'pageName'", TextView.class);
    target.imgRecyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'imgRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last required view; a missing one throws after the earlier fields are already assigned.
    target.describleContent = Utils.findRequiredViewAsType(source, R.id.describle_content, "field 'describleContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpectionActivity target = this.target;
    // A second call throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.phoneEdit = null;
    target.commitBtn = null;
    target.pageName = null;
    target.imgRecyclerview = null;
    target.addImg = null;
    target.describleContent = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
