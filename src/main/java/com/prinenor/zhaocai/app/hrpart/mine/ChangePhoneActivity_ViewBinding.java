/*
 * Connects ChangePhoneActivity's annotated fields to the views in its layout and routes clicks on
 * the get-code, next and back views to its onClick. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. Each lookup fails
 * if a required view is missing or has another type. unbind clears every field and detaches the
 * three click listeners, and it may run only once.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then finds it null and throws.
     */
    private ChangePhoneActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners after the
     * target fields are cleared.
     */
    private View view2131296732;
    private View view2131297057;
    private View view2131296391;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Searches the decor view, so it works only after setContentView; ChangePhoneActivity
        // calls setContentView right before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // description string names the field in that error.
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'mGetCodeTv' and method 'onClick'");
        target.mGetCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
        view2131296732 = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an accepted one. Every
        // accepted click goes to the activity's single onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        view2131297057 = view;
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
        target.mPhotoNumTv = Utils.findRequiredViewAsType(source, R.id.photo_num_tv, "field 'mPhotoNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // Refuses a second unbind rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeEt = null;
        target.mGetCodeTv = null;
        target.mCodeTv = null;
        target.mNextBtn = null;
        target.mBackIv = null;
        target.mTitleTv = null;
        target.mPhotoNumTv = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous classes.
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
