/*
 * Binds five views of CompanyEnvironmentActivity's layout to its fields: the grid, back button,
 * title, upload button and add-photo layout. Clicks on the back button, upload button and
 * add-photo layout all go to the activity's single onClick, which tells them apart by view id.
 * Each lookup fails at construction if the id is missing or the view has the wrong type. The three
 * clickable views are stored only so that unbind can remove their listeners. unbind clears the
 * target first, so a second call throws.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class CompanyEnvironmentActivity_ViewBinding implements Unbinder {
  private CompanyEnvironmentActivity target;

  private View backButtonView;

  private View updatePicBtnView;

  private View addPhotoLayoutView;

  @UiThread
  public CompanyEnvironmentActivity_ViewBinding(CompanyEnvironmentActivity target) {
    // Searches the whole window's decor view, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEnvironmentActivity_ViewBinding(final CompanyEnvironmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows too closely after one
    // it has just handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata_pciture_btn, "field 'mUpdataPicBtn' and method 'onClick'");
    target.mUpdataPicBtn = Utils.castView(view, R.id.updata_pciture_btn, "field 'mUpdataPicBtn'", Button.class);
    updatePicBtnView = view;
    // Same routing as the back button; onClick's switch on the view id is what makes the upload
    // button return the result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo_layout, "field 'mAddPhotoLl' and method 'onClick'");
    target.mAddPhotoLl = Utils.castView(view, R.id.add_photo_layout, "field 'mAddPhotoLl'", LinearLayout.class);
    addPhotoLayoutView = view;
    // The add-photo layout also goes to onClick, where the six-picture limit is checked before the
    // dialog opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEnvironmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.mGridview = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mUpdataPicBtn = null;
    target.mAddPhotoLl = null;

    // Removing the listeners drops their references to the target captured at construction.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    updatePicBtnView.setOnClickListener(null);
    updatePicBtnView = null;
    addPhotoLayoutView.setOnClickListener(null);
    addPhotoLayoutView = null;
  }
}
