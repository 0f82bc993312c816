// Stand-in for FancyToast: a plain Toast with the given text and length; the styled types are
// not drawn.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int DEFAULT = 0;
    public static final int WARNING = 1;

    /**
     * Ignores type and showIcon, unlike FancyToast.
     */
    public static Toast makeText(Context context, CharSequence text, int duration, int type, boolean showIcon) {
        return Toast.makeText(context, text, duration);
    }
}
