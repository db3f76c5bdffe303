/*
 * Looks up the six views of OpenInterviewRoomActivity, stores them in its fields, and routes
 * clicks on the back, finish and both radio views to its onClick. Each clicked view is also kept
 * in its own field so unbind can remove its listener as well as clear the activity's fields. After
 * unbind those fields are null, and a second unbind throws.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class OpenInterviewRoomActivity_ViewBinding implements Unbinder {
  private OpenInterviewRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other three view fields serve the same
   * purpose.
   */
  private View backView;

  private View finishView;

  private View yesView;

  private View noView;

  /**
   * The one-argument form binds against the window's decor view, the same root that
   * ButterKnife.bind(activity) uses.
   */
  @UiThread
  public OpenInterviewRoomActivity_ViewBinding(OpenInterviewRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInterviewRoomActivity_ViewBinding(final OpenInterviewRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the type is wrong; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has passed on, so a
    // fast double tap reaches onClick once and cannot, for example, send two open requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the text field have no click handler, so they only get a lookup and type
    // check.
    target.mTitltTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitltTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_finish_btn, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.open_finish_btn, "field 'mFinishBtn'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_yes, "field 'mYesRb' and method 'onClick'");
    target.mYesRb = Utils.castView(view, R.id.choose_yes, "field 'mYesRb'", RadioButton.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_no, "field 'mNoRb' and method 'onClick'");
    target.mNoRb = Utils.castView(view, R.id.choose_no, "field 'mNoRb'", RadioButton.class);
    noView = view;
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
    OpenInterviewRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitltTv = null;
    target.mFinishBtn = null;
    target.mIntroEt = null;
    target.mYesRb = null;
    target.mNoRb = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
