/*
 * Wires the fragment's inflated layout to the fields of a SeekerMineFragment and sends clicks on
 * ten of those views to its onClick method. The constructor finds each id under source, checks the
 * view's class, stores it in the target's field and, where a click is bound, keeps the view in a
 * field of its own. unbind undoes this: it clears the target's sixteen view fields and then uses
 * the kept views to detach their listeners. It must be called at most once, after the constructor,
 * because a second call throws.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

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

public class SeekerMineFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null marks the bindings as already cleared, which
   * unbind checks.
   */
  private SeekerMineFragment target;

  /**
   * The ten views that get a click listener are kept here because unbind clears the target's
   * fields before it detaches the listeners, so it cannot reach these views through the target.
   */
  private View infoLayoutView;
  private View mineResumeLayoutView;
  private View mineIntentLayoutView;
  private View mineHelpLayoutView;
  private View mineHiringLayoutView;
  private View mineSettingLayoutView;
  private View exitBtnView;
  private View communicationLayoutView;
  private View interviewLayoutView;
  private View collectLayoutView;

  @UiThread
  public SeekerMineFragment_ViewBinding(final SeekerMineFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; after a lookup it holds that view only until the next
    // assignment.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_avatar, "field 'mineAvatar'");
    target.mineAvatar = Utils.castView(view, R.id.mine_avatar, "field 'mineAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_name, "field 'mineName'");
    target.mineName = Utils.castView(view, R.id.mine_name, "field 'mineName'", TextView.class);
    // The description names both the field and the method, so a failure message shows that this
    // view feeds a click handler too.
    view = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'onClick'");
    target.infoLayout = Utils.castView(view, R.id.info_layout, "field 'infoLayout'", RelativeLayout.class);
    infoLayoutView = view;
    // The debouncing listener drops rapid repeated clicks; the anonymous class captures the final
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick with the clicked view, so the fragment has to
        // tell them apart, for example by id.
        target.onClick(p0);
      }
    });
    // The three count text views are bound for display only and get no listener.
    view = Utils.findRequiredView(source, R.id.cummunica_sum, "field 'cummunicaSum'");
    target.cummunicaSum = Utils.castView(view, R.id.cummunica_sum, "field 'cummunicaSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interview_sum, "field 'interviewSum'");
    target.interviewSum = Utils.castView(view, R.id.interview_sum, "field 'interviewSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_sum, "field 'collectSum'");
    target.collectSum = Utils.castView(view, R.id.collect_sum, "field 'collectSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_resume_layout, "field 'mineResumeLayout' and method 'onClick'");
    target.mineResumeLayout = Utils.castView(view, R.id.mine_resume_layout, "field 'mineResumeLayout'", LinearLayout.class);
    mineResumeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_intent_layout, "field 'mineIntentLayout' and method 'onClick'");
    target.mineIntentLayout = Utils.castView(view, R.id.mine_intent_layout, "field 'mineIntentLayout'", LinearLayout.class);
    mineIntentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_layout, "field 'mineHelpLayout' and method 'onClick'");
    target.mineHelpLayout = Utils.castView(view, R.id.mine_help_layout, "field 'mineHelpLayout'", LinearLayout.class);
    mineHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiring_layout, "field 'mineHiringLayout' and method 'onClick'");
    target.mineHiringLayout = Utils.castView(view, R.id.mine_hiring_layout, "field 'mineHiringLayout'", LinearLayout.class);
    mineHiringLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_layout, "field 'mineSettingLayout' and method 'onClick'");
    target.mineSettingLayout = Utils.castView(view, R.id.mine_setting_layout, "field 'mineSettingLayout'", LinearLayout.class);
    mineSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onClick'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", Button.class);
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communication_layout, "field 'communicationLayout' and method 'onClick'");
    target.communicationLayout = Utils.castView(view, R.id.communication_layout, "field 'communicationLayout'", LinearLayout.class);
    communicationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_layout, "field 'interviewLayout' and method 'onClick'");
    target.interviewLayout = Utils.castView(view, R.id.interview_layout, "field 'interviewLayout'", LinearLayout.class);
    interviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "field 'collectLayout' and method 'onClick'");
    target.collectLayout = Utils.castView(view, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_Info is read from the mine_info id and bound without a click handler; it is the last
    // lookup, so a missing id here fails only after the earlier listeners are already attached.
    view = Utils.findRequiredView(source, R.id.mine_info, "field 'mine_Info'");
    target.mine_Info = Utils.castView(view, R.id.mine_info, "field 'mine_Info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekerMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that a second call throws instead of running against views
    // that are already nulled.
    this.target = null;

    // All sixteen fields set in the constructor are nulled so the fragment no longer holds its
    // layout's views.
    target.mineAvatar = null;
    target.mineName = null;
    target.infoLayout = null;
    target.cummunicaSum = null;
    target.interviewSum = null;
    target.collectSum = null;
    target.mineResumeLayout = null;
    target.mineIntentLayout = null;
    target.mineHelpLayout = null;
    target.mineHiringLayout = null;
    target.mineSettingLayout = null;
    target.exitBtn = null;
    target.communicationLayout = null;
    target.interviewLayout = null;
    target.collectLayout = null;
    target.mine_Info = null;

    // Removing each listener breaks the link from the view to the anonymous listener and, through
    // it, to the fragment.
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    mineResumeLayoutView.setOnClickListener(null);
    mineResumeLayoutView = null;
    mineIntentLayoutView.setOnClickListener(null);
    mineIntentLayoutView = null;
    mineHelpLayoutView.setOnClickListener(null);
    mineHelpLayoutView = null;
    mineHiringLayoutView.setOnClickListener(null);
    mineHiringLayoutView = null;
    mineSettingLayoutView.setOnClickListener(null);
    mineSettingLayoutView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
    communicationLayoutView.setOnClickListener(null);
    communicationLayoutView = null;
    interviewLayoutView.setOnClickListener(null);
    interviewLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
  }
}
