/*
 * Binds the fragment's spe_room_rl view to mSpeRoomRl at construction and sets it back to null on
 * unbind. The required lookup fails if the layout has no such id or the view is not an
 * IRecyclerView.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;

public class SpecialRoomFragment_ViewBinding implements Unbinder {
        private SpecialRoomFragment target;

        @UiThread
        public SpecialRoomFragment_ViewBinding(SpecialRoomFragment target, View source) {
            this.target = target;

            target.mSpeRoomRl = Utils.findRequiredViewAsType(source, R.id.spe_room_rl, "field 'mSpeRoomRl'", IRecyclerView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            SpecialRoomFragment target = this.target;
            // A second unbind throws, because the first one cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mSpeRoomRl = null;
        }
}
