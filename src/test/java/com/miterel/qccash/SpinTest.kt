/*
 * Tests the hot and super spinners, which are opened from Main. The wheel is read by drawing it
 * into a recording `Canvas`, which yields the slice labels and, from the first rotation, the slice
 * under the pointer. `landed` uses that slice to expect either a "Better Luck Next Time" toast or
 * a success dialog, and returns its points. The tests then check totals and attempt counters after
 * the break, forced target indexes, blocked closing while spinning, and leaving during the break.
 */
package com.miterel.qccash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.miterel.qccash.activities.MainActivity
import com.miterel.qccash.activities.SpinActivity
import com.miterel.qccash.db.getLuckySpinnerAttempts
import com.miterel.qccash.db.getNormalSpinnerAttempts
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.setNormalSpinnerAttempts
import com.miterel.qccash.spin.LuckyWheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SpinTest : AppTest() {

    private fun open(item: Int): SpinActivity {
        storeAppInfo()
        val main = start(MainActivity::class.java)
        main.findViewById<View>(item).performClick()
        return next(main) as SpinActivity
    }

    /** Draws the wheel: the slice texts in order, and the index of the slice under the pointer. */
    private fun wheel(a: SpinActivity): Pair<List<String>, Int> {
        val texts = mutableListOf<String>()
        var angle = 0f
        // The canvas subclass records labels from `drawText` and skips the "Points" captions. A
        // 1×1 bitmap is enough, because nothing drawn is read back.
        a.findViewById<View>(R.id.spinWheelView).draw(object : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                if (text != "Points") texts += text
            }

            override fun rotate(degrees: Float) {
                // Keeps only the first non-zero rotation, taken as the wheel's current angle.
                if (angle == 0f) angle = degrees
            }
        })
        // Maps the angle to a slice index by normalising the negated angle into 0 to 359 and
        // dividing by the integer slice width. With 8 slices the width is 45, so an angle of -100
        // gives 100 / 45 = index 2, and an angle of 30 gives 330 / 45 = index 7.
        return texts to ((-angle % 360 + 360) % 360 / (360 / texts.size)).toInt()
    }

    /** After the wheel stops: the slice under the pointer gives its message; returns its points. */
    private fun landed(a: SpinActivity): Int {
        // `idle(4)` lets the wheel stop before it is read.
        idle(4)
        val (slices, top) = wheel(a)
        val points = slices[top].toInt()
        if (points == 0) assertEquals("Better Luck Next Time", toast())
        else assertEquals("You Have Got $points Points!!", pressSuccess())
        return points
    }

    @Test
    fun hotSpinnerLandsOnASliceAndAddsItsPointsAfterTheBreak() {
        val a = open(R.id.mainItemHotSpinner)
        // The hot spinner's slices are labelled 1 to 8 in order.
        assertEquals((1..8).map { "$it" }, wheel(a).first)
        a.findViewById<View>(R.id.spinSpinBtn).performClick()
        // Pressing close while the wheel spins is refused with a toast, and the screen stays open.
        a.findViewById<View>(R.id.spinCloseBtn).performClick()
        assertEquals("Wait Until Spin Finishes", toast())
        assertFalse(a.isFinishing)
        val points = landed(a)
        idle(9)
        assertEquals(0, getTotalPoints())
        idle(1)
        assertEquals(points, getTotalPoints())
        assertEquals(1, getNormalSpinnerAttempts())
    }

    @Test
    fun superSpinnerSliceIndexGivesItsPointsAndZeroGivesNone() {
        val a = open(R.id.mainItemSuperSpinner)
        assertEquals(listOf("0", "2", "5", "60", "50", "100", "200", "220"), wheel(a).first)
        a.findViewById<View>(R.id.spinSpinBtn).performClick()
        val first = landed(a)
        idle(10)
        val view = a.findViewById<LuckyWheelView>(R.id.spinWheelView)
        // Index 0 is the "0" slice, so this spin gives no points, and index 7 is 220.
        view.startLuckyWheelWithTargetIndex(0)
        assertEquals(0, landed(a))
        idle(10)
        view.startLuckyWheelWithTargetIndex(7)
        assertEquals(220, landed(a))
        idle(10)
        // The total is the first spin plus 0 plus 220. All three spins count on the lucky spinner
        // counter, not the normal one.
        assertEquals(first + 220, getTotalPoints())
        assertEquals(3, getLuckySpinnerAttempts())
    }

    @Test
    fun leavingDuringTheBreakKeepsThePointsAndTheAttempt() {
        val a = open(R.id.mainItemHotSpinner)
        // Presetting the count to 4 makes this spin the fifth, so the positive button is pressed
        // after the success dialog.
        setNormalSpinnerAttempts(4)
        val ad = countAds(a)
        a.findViewById<View>(R.id.spinSpinBtn).performClick()
        val points = landed(a)
        pressPositive()
        val shown = ad.shown
        leave(a)
        assertEquals(points, getTotalPoints())
        // Leaving keeps both the points and the fifth attempt, and no further ad is shown.
        assertEquals(5, getNormalSpinnerAttempts())
        assertEquals(shown, ad.shown)
    }
}
