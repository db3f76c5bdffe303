/*
 * Binds JobContentActivity's back button, edit box, save button and title to views by id, and
 * sends clicks on the first three to its onClick. The three clickable views are kept so that
 * unbind can remove their listeners. unbind also nulls all four fields and throws if called a
 * second time.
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

public class JobContentActivity_ViewBinding implements Unbinder {
  private JobContentActivity target;

  private View backButtonView;

  private View jobContentView;

  private View saveBtnView;

  @UiThread
  public JobContentActivity_ViewBinding(JobContentActivity target) {
    // Uses the window's decor view as the lookup root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobContentActivity_ViewBinding(final JobContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit box also gets a debounced click listener because its id is among the activity's
    // click ids. Its clicks reach onClick, but no branch there handles them.
    view = Utils.findRequiredView(source, R.id.job_content, "field 'jobContent' and method 'onClick'");
    target.jobContent = Utils.castView(view, R.id.job_content, "field 'jobContent'", EditText.class);
    jobContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no listener, so only the field is set.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobContentActivity target = this.target;
    // A repeated unbind throws rather than touching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.jobContent = null;
    target.saveBtn = null;
    target.pageTitle = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    // Each of the three listeners is removed before its view reference is dropped, so no view
    // keeps a path to the activity.
    jobContentView.setOnClickListener(null);
    jobContentView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
