// Stand-in for the flip timer library's CountDownClock: a row of two digits each for days, hours,
// minutes and seconds that counts down once a second.
package com.asp.fliptimerviewlibrary;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miterel.qccash.R;

public class CountDownClock extends LinearLayout {

    // Tens and units of days, hours, minutes and seconds, in that order.
    private final CountDownDigit[] digits = new CountDownDigit[8];
    private CountDownTimer timer;

    public CountDownClock(Context context) {
        this(context, null);
    }

    public CountDownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < digits.length; i++) {
            digits[i] = new CountDownDigit(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Pairs sit close together, with a wider gap between days, hours, minutes and seconds.
            params.setMargins(i > 0 && i % 2 == 0 ? gap * 6 : gap, 0, gap, 0);
            addView(digits[i], params);
        }
        digits[0].setId(R.id.firstDigitDays);
        digits[1].setId(R.id.secondDigitDays);
    }

    /** Shows the time left and counts it down to zero, once a second. */
    public void startCountDown(long millis) {
        pauseCountDownTimer();
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    public void pauseCountDownTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void resetCountdownTimer() {
        pauseCountDownTimer();
        show(0);
    }

    private void show(long millis) {
        // Rounds up, so the clock starts on the full time and reaches zero when the time is over.
        long seconds = (millis + 999) / 1000;
        long[] parts = {seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60};
        for (int i = 0; i < parts.length; i++) {
            digits[2 * i].setText(String.valueOf(parts[i] / 10 % 10));
            digits[2 * i + 1].setText(String.valueOf(parts[i] % 10));
        }
    }
}
