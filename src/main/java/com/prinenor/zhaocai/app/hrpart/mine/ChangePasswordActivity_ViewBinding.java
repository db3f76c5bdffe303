/*
 * Looks up ChangePasswordActivity's views in the window and assigns them to the activity's fields,
 * including both modes' rows and the three password inputs. Clicks on the back icon and the finish
 * button are routed to onClick. unbind clears all eight fields, removes both listeners and drops
 * the target, and a second call throws. The two clickable views are kept in their own fields so
 * that unbind can detach their listeners.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296391;

  private View view2131296714;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // This form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if back_button is absent from
    // activity_change_password.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
    // hintTv and oldLayout are bound in both modes, because initView toggles their visibility
    // according to the mode.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.oldPassEt = Utils.findRequiredViewAsType(source, R.id.old_pass_et, "field 'oldPassEt'", EditText.class);
    target.oldLayout = Utils.findRequiredViewAsType(source, R.id.old_layout, "field 'oldLayout'", LinearLayout.class);
    target.newPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'newPassEt'", EditText.class);
    target.ageinPassEt = Utils.findRequiredViewAsType(source, R.id.agein_pass_et, "field 'ageinPassEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", Button.class);
    view2131296714 = view;
    // The debounced listener ignores rapid repeat taps, so a double tap on finish does not send
    // two password requests.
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
    ChangePasswordActivity target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.hintTv = null;
    target.oldPassEt = null;
    target.oldLayout = null;
    target.newPassEt = null;
    target.ageinPassEt = null;
    target.finishBtn = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
