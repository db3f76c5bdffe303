/*
 * A TextView that always reports itself as focused and ignores focus loss, so effects that need
 * focus, such as marquee scrolling, keep running.
 */
package com.prinenor.zhaocai.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ScrollTextView extends TextView {

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus gain is passed on, but focus loss is swallowed so the view's state does not drop
        // focus.
        if(focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
    public void onWindowFocusChanged(boolean focused) {
        if(focused)
            super.onWindowFocusChanged(focused);
    }
    /**
     * Reporting focus regardless of actual state is what keeps the view behaving as if it were
     * selected.
     */
    public boolean isFocused() {
        return true;
    }
}
