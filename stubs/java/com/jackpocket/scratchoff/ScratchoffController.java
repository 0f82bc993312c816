// Stand-in for Scratchoff's ScratchoffController: touches clear circles from a scratch view drawn
// as a layer over the view behind it. Once the cleared share of the scratch view, measured on a
// grid of cells, reaches the threshold, the layer clears and the completion callback runs once.
package com.jackpocket.scratchoff;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScratchoffController {

    private static final int GRID = 20;
    private static final long FADE_MILLIS = 400;

    private double thresholdPercent = 0.5;
    private float touchRadius;
    private boolean fadeOnClear;
    private boolean clearOnThresholdReached;
    private Runnable completionCallback;

    private View scratchView;
    private ScratchLayer layer;
    private final List<PointF> circles = new ArrayList<>();
    private final boolean[] clearedCells = new boolean[GRID * GRID];
    private int clearedCount;
    private PointF lastTouch;
    private boolean completed;

    public ScratchoffController(Context context) {
        setTouchRadiusDip(context, 25);
    }

    /** The share of the scratch view, from 0 to 1, to clear before the callback runs. */
    public ScratchoffController setThresholdPercent(double thresholdPercent) {
        this.thresholdPercent = thresholdPercent;
        return this;
    }

    public ScratchoffController setTouchRadiusDip(Context context, int dip) {
        touchRadius = dip * context.getResources().getDisplayMetrics().density;
        return this;
    }

    public ScratchoffController setFadeOnClear(boolean fadeOnClear) {
        this.fadeOnClear = fadeOnClear;
        return this;
    }

    public ScratchoffController setClearOnThresholdReached(boolean clearOnThresholdReached) {
        this.clearOnThresholdReached = clearOnThresholdReached;
        return this;
    }

    public ScratchoffController setCompletionCallback(Runnable completionCallback) {
        this.completionCallback = completionCallback;
        return this;
    }

    /**
     * Makes scratchView the layer to scratch. The behind view needs nothing: it shows through
     * where the layer is cleared.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ScratchoffController attach(View scratchView, View behindView) {
        this.scratchView = scratchView;
        wrapBackground();
        scratchView.setOnTouchListener((view, event) -> {
            onTouch(event);
            return true;
        });
        return this;
    }

    /** Covers the behind view again and arms the callback for the next scratch. */
    public void reset() {
        circles.clear();
        Arrays.fill(clearedCells, false);
        clearedCount = 0;
        completed = false;
        scratchView.animate().cancel();
        scratchView.setAlpha(1f);
        scratchView.setVisibility(View.VISIBLE);
        // The app may have set a new background meanwhile; that becomes the layer.
        wrapBackground();
        scratchView.invalidate();
    }

    private void wrapBackground() {
        if (scratchView.getBackground() != layer) {
            layer = new ScratchLayer(scratchView.getBackground());
            scratchView.setBackground(layer);
        }
    }

    private void onTouch(MotionEvent event) {
        PointF touch = new PointF(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scratch(touch);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastTouch != null) {
            // Circles every half radius along the move, so a fast stroke leaves no gaps.
            float distance = (float) Math.hypot(touch.x - lastTouch.x, touch.y - lastTouch.y);
            int steps = Math.max(1, (int) Math.ceil(distance / (touchRadius / 2)));
            for (int i = 1; i <= steps; i++) {
                float t = (float) i / steps;
                scratch(new PointF(lastTouch.x + (touch.x - lastTouch.x) * t, lastTouch.y + (touch.y - lastTouch.y) * t));
            }
        } else {
            return;
        }
        lastTouch = touch;
        scratchView.invalidate();
        checkThreshold();
    }

    private void scratch(PointF centre) {
        circles.add(centre);
        float cellWidth = (float) scratchView.getWidth() / GRID;
        float cellHeight = (float) scratchView.getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                int cell = row * GRID + column;
                float x = (column + 0.5f) * cellWidth;
                float y = (row + 0.5f) * cellHeight;
                if (!clearedCells[cell] && Math.hypot(x - centre.x, y - centre.y) <= touchRadius) {
                    clearedCells[cell] = true;
                    clearedCount++;
                }
            }
        }
    }

    private void checkThreshold() {
        if (completed || (double) clearedCount / clearedCells.length < thresholdPercent) {
            return;
        }
        completed = true;
        if (clearOnThresholdReached) {
            if (fadeOnClear) {
                scratchView.animate().alpha(0f).setDuration(FADE_MILLIS)
                        .withEndAction(() -> scratchView.setVisibility(View.INVISIBLE));
            } else {
                scratchView.setVisibility(View.INVISIBLE);
            }
        }
        if (completionCallback != null) {
            completionCallback.run();
        }
    }

    /** Draws the scratch view's own background with the scratched circles cut out of it. */
    private class ScratchLayer extends Drawable {

        private final Drawable background;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScratchLayer(Drawable background) {
            this.background = background;
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        public void draw(Canvas canvas) {
            int saved = canvas.saveLayer(new RectF(getBounds()), null);
            if (background != null) {
                background.setBounds(getBounds());
                background.draw(canvas);
            }
            for (PointF hole : circles) {
                canvas.drawCircle(hole.x, hole.y, touchRadius, clearPaint);
            }
            canvas.restoreToCount(saved);
        }

        @Override
        public int getIntrinsicWidth() {
            return background == null ? -1 : background.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return background == null ? -1 : background.getIntrinsicHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            if (background != null) {
                background.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (background != null) {
                background.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
