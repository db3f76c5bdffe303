/*
 * Connects WriteIntroActivity's fields and click handling to its layout. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * view, keeps the back and save buttons in the two view fields, and forwards their clicks to
 * target.onClick through a DebouncingOnClickListener. unbind sets the bound fields to null and
 * removes both listeners.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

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

public class WriteIntroActivity_ViewBinding implements Unbinder {
        private WriteIntroActivity target;

        /**
         * Holds the back button so that unbind can remove its listener.
         */
        private View view7f090087;

        /**
         * Holds the save button so that unbind can remove its listener.
         */
        private View view7f09055e;

        @UiThread
        public WriteIntroActivity_ViewBinding(WriteIntroActivity target) {
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public WriteIntroActivity_ViewBinding(final WriteIntroActivity target, View source) {
            this.target = target;

            // findRequiredView fails if the id is missing, and castView then checks that the view
            // has the expected type.
            View view=Utils.findRequiredView(source, R.id.back_button, "field 'mBackIv' and method 'onClick'");
            target.mBackIv = Utils.castView(view, R.id.back_button, "field 'mBackIv'", ImageView.class);
            view7f090087=view;
            // Debounces taps and hands each accepted one to the activity's onClick, which tells
            // the buttons apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mTitleTv'", TextView.class);
            target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.write_intro, "field 'mIntroEt'", EditText.class);
            view=Utils.findRequiredView(source, R.id.write_save_btn, "field 'mSaveBtn' and method 'onClick'");
            target.mSaveBtn = Utils.castView(view, R.id.write_save_btn, "field 'mSaveBtn'", Button.class);
            view7f09055e=view;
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
            WriteIntroActivity target = this.target;
            // A second call throws, because the first one cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mBackIv = null;
            target.mTitleTv = null;
            target.mIntroEt = null;
            target.mSaveBtn = null;

            // Removing the listeners stops these views from reaching the activity through
            // target.onClick after unbinding.
            view7f090087.setOnClickListener(null);
            view7f090087 = null;
            view7f09055e.setOnClickListener(null);
            view7f09055e = null;

        }
}
