/*
 * Binds ReChatFragment's four action views. For each id it looks up the required view in the
 * source, casts it to TextView, stores it in the matching fragment field, keeps the view in a
 * local field, and attaches a debouncing click listener that forwards the clicked view to
 * onCheckChange. unbind reverses every one of these steps.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ReChatFragment_ViewBinding implements Unbinder {
  private ReChatFragment target;

  /**
   * Held only so that unbind can detach the click listeners after the fragment fields have been
   * cleared.
   */
  private View phoneRadioView;
  private View wechatRadioView;
  private View unsuiteableRadioView;
  private View interRadioView;

  @UiThread
  public ReChatFragment_ViewBinding(ReChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so all four ids must exist in
    // fragment_re_chat.
    view = Utils.findRequiredView(source, R.id.phone_radio, "field 'phoneRadio' and method 'onCheckChange'");
    target.phoneRadio = Utils.castView(view, R.id.phone_radio, "field 'phoneRadio'", TextView.class);
    phoneRadioView = view;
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
    view = Utils.findRequiredView(source, R.id.inter_radio, "field 'mInterRadioTv' and method 'onCheckChange'");
    target.mInterRadioTv = Utils.castView(view, R.id.inter_radio, "field 'mInterRadioTv'", TextView.class);
    interRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChange(p0);
      }
    });
  }

  /**
   * The first call nulls target, so a second call throws IllegalStateException instead of clearing
   * twice. Listeners are removed so the views no longer call into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneRadio = null;
    target.wechatRadio = null;
    target.unsuiteableRadio = null;
    target.mInterRadioTv = null;

    phoneRadioView.setOnClickListener(null);
    phoneRadioView = null;
    wechatRadioView.setOnClickListener(null);
    wechatRadioView = null;
    unsuiteableRadioView.setOnClickListener(null);
    unsuiteableRadioView = null;
    interRadioView.setOnClickListener(null);
    interRadioView = null;
  }
}
