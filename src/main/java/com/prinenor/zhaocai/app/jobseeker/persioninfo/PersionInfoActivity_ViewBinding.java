/*
 * Wires PersionInfoActivity's annotated fields and handlers to its views. The constructor finds
 * each required view under a source view, casts it, stores it on the activity, and attaches
 * listeners that pass clicks to onclick and check changes to oncheckChange. Each view that
 * receives a listener is also kept in a field of this class so that unbind can detach it. unbind
 * nulls every view field and removes every listener, and it works only once: a second call throws
 * IllegalStateException.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

/**
 * Holds the activity until unbind; a null target means the bindings are already cleared.
 */
public class PersionInfoActivity_ViewBinding implements Unbinder {
  private PersionInfoActivity target;

  /**
   * Each of these fields keeps a view that received a listener, so unbind can remove exactly those
   * listeners.
   */
  private View view2131296391;

  private View view2131296990;

  private View view2131297601;

  private View view2131297359;

  private View view2131297618;

  private View view2131297061;

  private View view2131296389;

  private View view2131296387;

  /**
   * Searches from the window's decor view, which contains all of the activity's content views.
   */
  @UiThread
  public PersionInfoActivity_ViewBinding(PersionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionInfoActivity_ViewBinding(final PersionInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this id, and it is reported
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onclick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view2131296391 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a button
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only views are found and cast in one step; they get no listener, so no field of this
    // class keeps them.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    target.avatarTv = Utils.findRequiredViewAsType(source, R.id.avatar_tv, "field 'avatarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onclick'");
    target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.yourname = Utils.findRequiredViewAsType(source, R.id.yourname, "field 'yourname'", TextView.class);
    target.inputYourName = Utils.findRequiredViewAsType(source, R.id.input_your_name, "field 'inputYourName'", EditText.class);
    target.yoursex = Utils.findRequiredViewAsType(source, R.id.yoursex, "field 'yoursex'", TextView.class);
    // Both gender buttons share oncheckChange, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mensex, "field 'mensex' and method 'oncheckChange'");
    target.mensex = Utils.castView(view, R.id.mensex, "field 'mensex'", RadioButton.class);
    view2131296990 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.oncheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.womensex, "field 'womensex' and method 'oncheckChange'");
    target.womensex = Utils.castView(view, R.id.womensex, "field 'womensex'", RadioButton.class);
    view2131297601 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.oncheckChange(p0, p1);
      }
    });
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    target.yourbirth = Utils.findRequiredViewAsType(source, R.id.yourbirth, "field 'yourbirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_your_birth, "field 'selectYourBirth' and method 'onclick'");
    target.selectYourBirth = Utils.castView(view, R.id.select_your_birth, "field 'selectYourBirth'", TextView.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.workDate = Utils.findRequiredViewAsType(source, R.id.work_date, "field 'workDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_start_time, "field 'workStartTime' and method 'onclick'");
    target.workStartTime = Utils.castView(view, R.id.work_start_time, "field 'workStartTime'", TextView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onclick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // avator_img and avatar_layout both lead to onclick, where they share the branch that opens
    // the media dialog.
    view = Utils.findRequiredView(source, R.id.avator_img, "field 'avatorImg' and method 'onclick'");
    target.avatorImg = Utils.castView(view, R.id.avator_img, "field 'avatorImg'", ImageView.class);
    view2131296387 = view;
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
    PersionInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any repeat call is stopped by the guard above.
    this.target = null;

    // Nulls every view field that the constructor set on the activity.
    target.backButton = null;
    target.pageTitle = null;
    target.introduceTv = null;
    target.avatarTv = null;
    target.avatarLayout = null;
    target.yourname = null;
    target.inputYourName = null;
    target.yoursex = null;
    target.mensex = null;
    target.womensex = null;
    target.sexLayout = null;
    target.yourbirth = null;
    target.selectYourBirth = null;
    target.workDate = null;
    target.workStartTime = null;
    target.nextStep = null;
    target.avatorImg = null;

    // Listeners are removed so these views no longer call into the activity after unbind.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    ((CompoundButton) view2131296990).setOnCheckedChangeListener(null);
    view2131296990 = null;
    ((CompoundButton) view2131297601).setOnCheckedChangeListener(null);
    view2131297601 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
