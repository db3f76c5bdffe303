/*
 * Looks up ChangeJobActivity's views from the window and assigns them to the activity's fields.
 * Clicks on the back icon and the confirm button are routed to onClick. unbind reverses the work:
 * it clears the fields, removes both listeners and drops the target, and it can run only once.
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

public class ChangeJobActivity_ViewBinding implements Unbinder {
    private ChangeJobActivity target;

    private View view2131296391;
    private View view2131296922;

    @UiThread
    public ChangeJobActivity_ViewBinding(ChangeJobActivity target) {
        // This form searches the activity's whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeJobActivity_ViewBinding(final ChangeJobActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws with this description if back_button is missing from
        // activity_change_job.
        view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
        target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
        view2131296391 = view;
        // The debounced listener ignores rapid repeat taps, so one quick double tap cannot submit
        // the same title twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are fetched and type-checked in one call.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_sure_btn, "field 'mJobBtn' and method 'onClick'");
        target.mJobBtn = Utils.castView(view, R.id.job_sure_btn, "field 'mJobBtn'", Button.class);
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mJobEt = Utils.findRequiredViewAsType(source, R.id.job_et, "field 'mJobEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeJobActivity target = this.target;
        // Clearing target first makes a second call fail fast here instead of hitting nulls below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mTitleTv = null;
        target.mJobBtn = null;
        target.mJobEt = null;

        // Removing the listeners releases the anonymous classes that capture the activity.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
    }
}
