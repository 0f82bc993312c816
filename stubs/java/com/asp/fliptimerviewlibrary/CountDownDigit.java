// Stand-in for the flip timer library's CountDownDigit: a text view showing one digit of
// CountDownClock, without the flip animation.
package com.asp.fliptimerviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class CountDownDigit extends AppCompatTextView {

    public CountDownDigit(Context context) {
        this(context, null);
    }

    public CountDownDigit(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF333333);
        setText("0");
    }
}
