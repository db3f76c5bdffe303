/*
 * Binds the job description editor's views into the activity's fields and sends clicks on the back
 * button, finish button and right-hand text to its onClick. The constructor looks up and casts
 * each view by id, and keeps the clickable ones here. Calling unbind clears the activity's fields
 * and detaches those three listeners. It may run only once.
 */
package com.prinenor.zhaocai.app.hrpart.home;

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

public class WriteJobDescribeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WriteJobDescribeActivity target;

  /**
   * Kept separately from the activity fields so listeners can still be removed after those fields
   * are nulled.
   */
  private View backButtonView;

  private View finishBtnView;

  private View rightBtnView;

  @UiThread
  public WriteJobDescribeActivity_ViewBinding(WriteJobDescribeActivity target) {
    // Searches the decor view, so the activity's content view must already contain these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteJobDescribeActivity_ViewBinding(final WriteJobDescribeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the edit text get no listener, so unbind only nulls their fields.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.write_finish_btn, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.write_finish_btn, "field 'mFinishBtn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWriteContentEt = Utils.findRequiredViewAsType(source, R.id.write_cotent, "field 'mWriteContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = Utils.castView(view, R.id.right_btn, "field 'mRightTv'", TextView.class);
    rightBtnView = view;
    // All three listeners call the same target.onClick, which tells them apart by view id.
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
    WriteJobDescribeActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mFinishBtn = null;
    target.mWriteContentEt = null;
    target.mRightTv = null;

    // Removing each listener drops the captured activity reference held by that listener.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
