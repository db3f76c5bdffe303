/*
 * Connects ChangePhoneStepTwoActivity's annotated fields to its layout views and sends clicks on
 * get_code_tv, finish_btn and back_button to the activity's onClick. The one-argument constructor
 * searches the window's decor view, and the other searches any root it is given. Each lookup
 * throws if a required view is missing or has the wrong type. unbind nulls the seven fields,
 * removes the three listeners and throws if it is called again.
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

public class ChangePhoneStepTwoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private ChangePhoneStepTwoActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View view2131296732;
    private View view2131296714;
    private View view2131296391;

    @UiThread
    public ChangePhoneStepTwoActivity_ViewBinding(ChangePhoneStepTwoActivity target) {
        // Works only after setContentView has attached the layout, which initView does right
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneStepTwoActivity_ViewBinding(final ChangePhoneStepTwoActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required; a missing id stops construction with an exception that
        // names the field.
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'mGetCodeTv' and method 'onClick'");
        target.mGetCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
        view2131296732 = view;
        // Each debounced listener forwards to the single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish_btn, "field 'mFinishBtn' and method 'onClick'");
        target.mFinishBtn = Utils.castView(view, R.id.finish_btn, "field 'mFinishBtn'", Button.class);
        view2131296714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneStepTwoActivity target = this.target;
        // Refuses a second unbind rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeEt = null;
        target.mPhoneEt = null;
        target.mGetCodeTv = null;
        target.mCodeTv = null;
        target.mFinishBtn = null;
        target.mBackIv = null;
        target.mTitleTv = null;

        // Detaching the listeners drops the anonymous classes that hold the target.
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
