/*
 * Attaches InterviewActivity's annotated views and handlers to the layout, and detaches them in
 * unbind. The back button gets a debounced click listener that calls onClick. Each of the two tab
 * radio buttons gets a checked-change listener that passes the button and its new state to
 * onCheckChange, so one method handles both tabs and branches on view id. The radio group and the
 * IRecyclerView are only stored in fields. The three views with listeners are kept in fields so
 * that unbind can remove those listeners after it clears the activity's six view fields.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class InterviewActivity_ViewBinding implements Unbinder {
  private InterviewActivity target;

  private View view2131296391;

  private View view2131297586;

  private View view2131296864;

  @UiThread
  public InterviewActivity_ViewBinding(InterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewActivity_ViewBinding(final InterviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_deal_interview, "field 'waitDealInterview' and method 'onCheckChange'");
    target.waitDealInterview = Utils.castView(view, R.id.wait_deal_interview, "field 'waitDealInterview'", RadioButton.class);
    view2131297586 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_record, "field 'interviewRecord' and method 'onCheckChange'");
    target.interviewRecord = Utils.castView(view, R.id.interview_record, "field 'interviewRecord'", RadioButton.class);
    view2131296864 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.pageTitle = null;
    target.waitDealInterview = null;
    target.interviewRecord = null;
    target.radioGroup = null;
    target.recyclerview = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    ((CompoundButton) view2131297586).setOnCheckedChangeListener(null);
    view2131297586 = null;
    ((CompoundButton) view2131296864).setOnCheckedChangeListener(null);
    view2131296864 = null;
  }
}
