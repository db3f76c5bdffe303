/*
 * An ExpandableListView that ignores the height limit its parent offers and measures itself tall
 * enough for every row.
 */
package com.prinenor.zhaocai.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NestedExpandaleListView extends ExpandableListView {
    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec2) {
        // Shifted right by two because MeasureSpec keeps the mode in the top two bits; AT_MOST
        // with this huge bound lets the list report its full content height.
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
