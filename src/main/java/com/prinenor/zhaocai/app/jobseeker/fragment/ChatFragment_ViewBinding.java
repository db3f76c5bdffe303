/*
 * Wires ChatFragment's three action views into the fragment. The constructor finds each required
 * view in the inflated layout, casts it to TextView for the matching field, and installs a
 * debouncing click listener that forwards to onCheckChange. ChatFragment keeps this Unbinder and
 * calls it in onDestroyView. unbind may run only once: it clears the target, nulls the fields and
 * removes the listeners, and a second call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Kept here so unbind can still remove the listeners after the target's fields have been nulled.
   */
  private View phoneRadioView;
  private View wechatRadioView;
  private View unsuiteableRadioView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.phone_radio, "field 'phoneRadio' and method 'onCheckChange'");
    target.phoneRadio = Utils.castView(view, R.id.phone_radio, "field 'phoneRadio'", TextView.class);
    phoneRadioView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap forwards one onCheckChange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_radio, "field 'wechatRadio' and method 'onCheckChange'");
    target.wechatRadio = Utils.castView(view, R.id.wechat_radio, "field 'wechatRadio'", TextView.class);
    wechatRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unsuiteable_radio, "field 'unsuiteableRadio' and method 'onCheckChange'");
    target.unsuiteableRadio = Utils.castView(view, R.id.unsuiteable_radio, "field 'unsuiteableRadio'", TextView.class);
    unsuiteableRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChange(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.phoneRadio = null;
    target.wechatRadio = null;
    target.unsuiteableRadio = null;

    phoneRadioView.setOnClickListener(null);
    phoneRadioView = null;
    wechatRadioView.setOnClickListener(null);
    wechatRadioView = null;
    unsuiteableRadioView.setOnClickListener(null);
    unsuiteableRadioView = null;
  }
}
