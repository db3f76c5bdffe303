/*
 * Binds PostDetailActivity's view fields and click actions to the views of a given root, and
 * undoes both in unbind. The constructor looks up each view by id and assigns it to its field. For
 * the seven clickable views it also keeps the view and sets a listener that forwards to
 * target.onClick. unbind clears the fields and listeners, and it may run only once per binding.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call detects this and throws.
   */
  private PostDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View backButtonView;

  private View shareBtnView;

  private View collectBtnView;

  private View nextStepView;

  private View companyLayoutView;

  private View addressLayoutView;

  private View hrLayoutView;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the root, and the message names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    // castView checks that the found view is the declared type before it is assigned.
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, then passes the clicked view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click action are found and type-checked in one call and are not kept
    // locally.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "field 'collectBtn' and method 'onClick'");
    target.collectBtn = Utils.castView(view, R.id.collect_btn, "field 'collectBtn'", ImageView.class);
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.hrImg = Utils.findRequiredViewAsType(source, R.id.hr_img, "field 'hrImg'", ImageView.class);
    target.hrName = Utils.findRequiredViewAsType(source, R.id.hr_name, "field 'hrName'", TextView.class);
    target.hrStatus = Utils.findRequiredViewAsType(source, R.id.hr_status, "field 'hrStatus'", TextView.class);
    target.hrCompany = Utils.findRequiredViewAsType(source, R.id.hr_company, "field 'hrCompany'", TextView.class);
    target.companyImg = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'companyImg'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", TextView.class);
    // Bound as a field but given no listener, so clicks on it reach nothing.
    target.addNextImg = Utils.findRequiredViewAsType(source, R.id.add_next_img, "field 'addNextImg'", ImageView.class);
    // The field is typed Button, so the view with this id must be a Button or binding fails.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onClick'");
    target.companyLayout = Utils.castView(view, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
    companyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.postNameSalary = Utils.findRequiredViewAsType(source, R.id.post_name_salary, "field 'postNameSalary'", TextView.class);
    target.postRequire = Utils.findRequiredViewAsType(source, R.id.post_require, "field 'postRequire'", TextView.class);
    target.postRequirement = Utils.findRequiredViewAsType(source, R.id.post_requirement, "field 'postRequirement'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr_layout, "field 'hrLayout' and method 'onClick'");
    target.hrLayout = Utils.castView(view, R.id.hr_layout, "field 'hrLayout'", RelativeLayout.class);
    hrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.postStatus = Utils.findRequiredViewAsType(source, R.id.post_status, "field 'postStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the target is released and any later unbind call throws.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.backButton = null;
    target.pageTitle = null;
    target.shareBtn = null;
    target.collectBtn = null;
    target.postName = null;
    target.hrImg = null;
    target.hrName = null;
    target.hrStatus = null;
    target.hrCompany = null;
    target.companyImg = null;
    target.companyName = null;
    target.companyInfo = null;
    target.addNextImg = null;
    target.nextStep = null;
    target.companyLayout = null;
    target.postNameSalary = null;
    target.postRequire = null;
    target.postRequirement = null;
    target.companyAddress = null;
    target.addressLayout = null;
    target.hrLayout = null;
    target.postStatus = null;

    // Each anonymous listener holds the target, so removing it drops that reference from the view
    // to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    hrLayoutView.setOnClickListener(null);
    hrLayoutView = null;
  }
}
