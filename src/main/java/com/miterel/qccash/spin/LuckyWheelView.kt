/*
 * Draws the wheel from the item list with the whole canvas turned by angle, then draws a fixed
 * pointer on top. A spin animates angle from its current value, reduced modulo 360, to a target
 * worked out from rounds and the slice index. The wheel is redrawn on each frame, and the listener
 * gets that index when the animation ends. The target reads the item count and the rounds at the
 * moment of the call, so setData and setRound take effect only on later spins.
 */
package com.miterel.qccash.spin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.miterel.qccash.spin.model.LuckyItem
import kotlin.math.min

/**
 * The lucky wheel: one slice per item, clockwise from the pointer at the top. A spin turns the
 * wheel some full rounds and stops with the target slice under the pointer, then tells the
 * listener that slice's index.
 */
class LuckyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var items: List<LuckyItem> = emptyList()
    private var rounds = 1
    private var angle = 0f
    private var listener: ((Int) -> Unit)? = null
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setData(data: List<LuckyItem>) {
        items = data
        invalidate()
    }

    fun setRound(round: Int) {
        rounds = round
    }

    fun setLuckyRoundItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun startLuckyWheelWithTargetIndex(index: Int) {
        // Example: 8 items give a 45 degree sweep. Index 2 with 1 round gives 360 + 360 - 112.5 =
        // 607.5, which is one full turn plus 247.5. The slice's middle, 112.5 clockwise from the
        // top, then sits at 360.
        val sweep = 360f / items.size
        // Turning the wheel by 360 minus the slice's middle angle brings that middle to the top.
        val target = rounds * 360f + 360f - (index + 0.5f) * sweep
        // Starting from angle modulo 360 drops the whole turns of the last spin, so the angle does
        // not grow across spins; the wheel looks the same because only whole turns are dropped.
        ValueAnimator.ofFloat(angle % 360f, target).apply {
            duration = 4000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                angle = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Passes back the requested index; nothing is read from the final angle.
                    listener?.invoke(index)
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Also keeps the sweep below from dividing by zero.
        if (items.isEmpty()) return
        val radius = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        val sweep = 360f / items.size
        canvas.save()
        canvas.rotate(angle, cx, cy)
        items.forEachIndexed { i, item ->
            fill.color = item.color
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, fill)
            canvas.save()
            // Labels are drawn above the centre, at the top, so turning by the slice's middle
            // angle from the top puts them in the middle of slice i.
            canvas.rotate((i + 0.5f) * sweep, cx, cy)
            text.color = item.textColor
            text.textSize = radius / 7
            canvas.drawText(item.topText, cx, cy - radius * 0.7f, text)
            text.textSize = radius / 14
            canvas.drawText(item.secondaryText, cx, cy - radius * 0.55f, text)
            canvas.restore()
        }
        canvas.restore()
        fill.color = Color.DKGRAY
        val pointer = Path()
        pointer.moveTo(cx - radius / 12, cy - radius)
        pointer.lineTo(cx + radius / 12, cy - radius)
        pointer.lineTo(cx, cy - radius * 0.85f)
        pointer.close()
        canvas.drawPath(pointer, fill)
    }
}
