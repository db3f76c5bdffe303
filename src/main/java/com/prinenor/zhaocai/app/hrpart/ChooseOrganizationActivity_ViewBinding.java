/*
 * Binds ChooseOrganizationActivity's views to its fields and sends taps on the back button and the
 * role-switch text to its onClick method. The other three views are only looked up and cast. The
 * two clickable views are kept so unbind can detach their listeners. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.zhaocai.app.R;

public class ChooseOrganizationActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private ChooseOrganizationActivity target;
    private View view2131296391;
    private View view2131297541;

    @UiThread
    public ChooseOrganizationActivity_ViewBinding(ChooseOrganizationActivity target) {
        // Searches the decor view, so this must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseOrganizationActivity_ViewBinding(final ChooseOrganizationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an ImageView; the quoted text names the
        // field and method in the error.
        view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
        target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
        view2131296391 = view;
        // The listener filters rapid repeated taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv' and method 'onClick'");
        target.mCutApplyTv = Utils.castView(view, R.id.user_auth_cut_apply_tv, "field 'mCutApplyTv'", TextView.class);
        view2131297541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views have no click handler, so they are not stored for unbind.
        target.mOrgRl = Utils.findRequiredViewAsType(source, R.id.organization_recyclerview, "field 'mOrgRl'", RecyclerView.class);
        target.mDataLl = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLl'", LinearLayout.class);
        target.mNoDataRl = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseOrganizationActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Clearing the fields lets the views be released even while the activity object is
            // still alive.
            target.mBackIv = null;
            target.mCutApplyTv = null;
            target.mOrgRl = null;
            target.mDataLl = null;
            target.mNoDataRl = null;

            // Detaching the listeners releases their references to the activity.
            view2131296391.setOnClickListener(null);
            view2131296391 = null;
            view2131297541.setOnClickListener(null);
            view2131297541 = null;
        }
    }
}
