/*
 * Looks up BalanceActivity's views in the window and assigns them to its fields. Clicks on the
 * back icon and the pay button are routed to onClick. unbind reverses all of this. Each clickable
 * view is kept in its own field so that unbind can remove its listener.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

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

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View view2131296393;

  private View view2131297128;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // This form searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description text names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.balance_back, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.balance_back, "field 'mBackIv'", ImageView.class);
    view2131296393 = view;
    // A debouncing listener ignores clicks that follow one another too quickly, so a fast double
    // tap on pay does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBalanceNumTv = Utils.findRequiredViewAsType(source, R.id.balance_num_tv, "field 'mBalanceNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(view, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBalanceEt = Utils.findRequiredViewAsType(source, R.id.balance_et, "field 'mBalanceEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBalanceNumTv = null;
    target.mPayBtn = null;
    target.mBalanceEt = null;

    // Removing the listeners releases the anonymous classes that capture target.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
  }
}
