/*
 * Binds the views of ChooseCompanyActivity's layout to its fields and sends clicks on five of them
 * to the activity's single onClick method. The second constructor looks up each id under the
 * source view and checks the widget type. It keeps each clickable view in a private field so that
 * unbind can later remove its listener. Call unbind at most once: it clears target and every bound
 * field, and a second call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

/**
 * Implements Unbinder, so the owner can release every binding the constructor made with one unbind
 * call.
 */
public class ChooseCompanyActivity_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can clear the activity's fields; it is set to null in unbind, which is
     * how a repeated call is detected.
     */
    private ChooseCompanyActivity target;
    /**
     * This field and the next four keep the clickable views so unbind can detach their listeners;
     * the constructor assigns them in the same order that unbind clears them.
     */
    private View view2131296391;
    private View view2131297541;
    private View view2131297542;
    private View view2131297249;
    private View view2131296559;

    @UiThread
    public ChooseCompanyActivity_ViewBinding(ChooseCompanyActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set and
        // must contain every id bound below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCompanyActivity_ViewBinding(final ChooseCompanyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field and
        // method in that error; castView then checks that the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
        target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
        view2131296391 = view;
        // Every clickable view forwards to the same onClick, which tells the views apart by id;
        // the debouncing listener filters out rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept for
        // unbind.
        target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.company_et, "field 'mCompanyEt'", EditText.class);
        target.mChooseCompanyErrorLl = Utils.findRequiredViewAsType(source, R.id.choose_company_error_layout, "field 'mChooseCompanyErrorLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv' and method 'onClick'");
        target.mCutApplyTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv'", TextView.class);
        view2131297541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_auth_next_btn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = Utils.castView(view, R.id.user_auth_next_btn, "field 'mNextBtn'", Button.class);
        view2131297542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOrgRl = Utils.findRequiredViewAsType(source, R.id.organization_recyclerview, "field 'mOrgRl'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.query_btn, "field 'mQueryBtn' and method 'onClick'");
        target.mQueryBtn = Utils.castView(view, R.id.query_btn, "field 'mQueryBtn'", Button.class);
        view2131297249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_tv, "field 'mCompanyTv' and method 'onClick'");
        target.mCompanyTv = Utils.castView(view, R.id.company_tv, "field 'mCompanyTv'", TextView.class);
        view2131296559 = view;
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
        ChooseCompanyActivity target = this.target;
        // A second call fails here instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so the null check above trips on any later call.
            this.target = null;

            target.mBackIv = null;
            target.mCompanyEt = null;
            target.mChooseCompanyErrorLl = null;
            target.mCutApplyTv = null;
            target.mNextBtn = null;
            target.mOrgRl = null;
            target.mQueryBtn = null;
            target.mCompanyTv = null;

            // Each anonymous listener captured target, so removing it stops the view from keeping
            // the activity reachable.
            view2131296391.setOnClickListener(null);
            view2131296391 = null;
            view2131297541.setOnClickListener(null);
            view2131297541 = null;
            view2131297542.setOnClickListener(null);
            view2131297542 = null;
            view2131297249.setOnClickListener(null);
            view2131297249 = null;
            view2131296559.setOnClickListener(null);
            view2131296559 = null;
        }
    }
}
