/*
 * Assigns the activity's view fields from a root view and sends clicks on renew_send and
 * back_button to onclick. unbind later clears those fields and removes both listeners, and it may
 * be called only once per binding.
 */
package com.prinenor.zhaocai.app.login.verificationcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.prinenor.zhaocai.app.R;

public class VerificationCodeInputActivity_ViewBinding implements Unbinder {
    private VerificationCodeInputActivity target;

    /**
     * These two views are kept so that unbind can detach their click listeners.
     */
    private View view2131297280;
    private View view2131296391;

    @UiThread
    public VerificationCodeInputActivity_ViewBinding(VerificationCodeInputActivity target) {
        // When no root is given, the window's decor view is used, which contains the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationCodeInputActivity_ViewBinding(final VerificationCodeInputActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the library's error when the view is missing
        // or has the wrong type.
        target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verifyEditText, "field 'verifyEditText'", VerifyEditText.class);
        target.resendLayout = Utils.findRequiredViewAsType(source, R.id.resend_layout, "field 'resendLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.renew_send, "field 'renewSend' and method 'onclick'");
        target.renewSend = Utils.castView(view, R.id.renew_send, "field 'renewSend'", TextView.class);
        view2131297280 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onclick'");
        target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.sendStatus = Utils.findRequiredViewAsType(source, R.id.send_status, "field 'sendStatus'", TextView.class);
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationCodeInputActivity target = this.target;
        // target is cleared on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyEditText = null;
        target.resendLayout = null;
        target.renewSend = null;
        target.backButton = null;
        target.sendStatus = null;
        target.codeLayout = null;

        // Removing the listeners stops these views from keeping the activity reachable.
        view2131297280.setOnClickListener(null);
        view2131297280 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
