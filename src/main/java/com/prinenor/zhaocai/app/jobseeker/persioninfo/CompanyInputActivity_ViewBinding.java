/*
 * Binds the four views of CompanyInputActivity and sends clicks on the back and save views to its
 * onclick method. The views are kept in two fields so that unbind, which may run only once, can
 * detach the listeners after it has cleared the activity's fields.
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

public class CompanyInputActivity_ViewBinding implements Unbinder {
  private CompanyInputActivity target;

  private View backButtonView;
  private View saveBtnView;

  @UiThread
  public CompanyInputActivity_ViewBinding(CompanyInputActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInputActivity_ViewBinding(final CompanyInputActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException, with the quoted
    // field named in the message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onclick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // The debouncing listener ignores rapid repeated taps and keeps the final target, so it must
    // be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_title, "field 'pageTitle'");
    target.pageTitle = Utils.castView(view, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_edit, "field 'companyEdit'");
    target.companyEdit = Utils.castView(view, R.id.company_edit, "field 'companyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onclick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInputActivity target = this.target;
    // A second call finds target null and throws, because the first call cleared it before doing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.companyEdit = null;
    target.saveBtn = null;

    // Detaching the listeners ends the link from the views back to the activity captured in the
    // anonymous listeners.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
