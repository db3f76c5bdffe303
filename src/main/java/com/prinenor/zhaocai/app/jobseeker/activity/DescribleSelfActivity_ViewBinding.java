/*
 * Binds the self-description screen's views to fields on DescribleSelfActivity and routes clicks
 * on the back, save and right buttons to its onclick method. The constructor must run after the
 * activity's layout is set, because each lookup requires its view to exist. unbind clears the
 * fields and listeners again and may be called only once.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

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

public class DescribleSelfActivity_ViewBinding implements Unbinder {
    private DescribleSelfActivity target;
    /**
     * Each clicked view is kept here so that unbind can detach its click listener later.
     */
    private View view7f090087;
    private View view7f090415;
    private View view7f090404;

    @UiThread
    public DescribleSelfActivity_ViewBinding(DescribleSelfActivity target) {
        // Uses the window's decor view as the root for every lookup, so the ids must be in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DescribleSelfActivity_ViewBinding(final DescribleSelfActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with this description string if the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onclick'");
        target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
        view7f090087 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onclick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onclick'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        view7f090415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.describleTv = Utils.findRequiredViewAsType(source, R.id.describle_tv, "field 'describleTv'", EditText.class);
        // right_btn is found only to attach a listener, so the target has no field for it.
        view = Utils.findRequiredView(source, R.id.right_btn, "method 'onclick'");
        view7f090404 = view;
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
        DescribleSelfActivity target = this.target;
        // A second unbind throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes the check above catch a repeated
        // unbind.
        this.target = null;

        target.backButton = null;
        target.pageTitle = null;
        target.saveBtn = null;
        target.describleTv = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
        view7f090404.setOnClickListener(null);
        view7f090404 = null;
    }
}
