/*
 * Stand-in for PickerView (org.jaaksi.pickerview): unit conversion.
 */
package org.jaaksi.pickerview.util;

import android.content.Context;

public class Util {

    /** dp to whole pixels, rounded (negative values round towards minus infinity by half). */
    public static int dip2px(Context context, float dpValue) {
        float px = dpValue * context.getResources().getDisplayMetrics().density;
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }
}
