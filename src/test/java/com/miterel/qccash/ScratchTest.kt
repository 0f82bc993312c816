/*
 * Tests the scratch card screen by sending synthetic touch strokes across the card. The card
 * should be revealed after two strokes but not after one. The prize shown under the card must be
 * one of `Const.SCRATCH_POINTS` and must match the dialog text. After the dialog's OK button, the
 * prize and attempt are credited either after idling or, for the tenth attempt, at once. Other
 * tests cover leaving during the break, ads, and a card with no stored app info.
 */
package com.miterel.qccash

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.miterel.qccash.activities.ScratchActivity
import com.miterel.qccash.db.getScratchAttempts
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.setScratchAttempts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ScratchTest : AppTest() {

    /** Strokes across the card at the given heights (shares of its height), as a finger would. */
    private fun scratch(a: ScratchActivity, vararg rows: Float) {
        // Each row is a fraction of the card's height, so 0.2f strokes at 20% of the height. A
        // stroke is a DOWN at x=0 followed by a MOVE to the card's full width; no UP event is
        // sent.
        val card = a.findViewById<View>(R.id.scratchScratchCard)
        for (row in rows) {
            val y = card.height * row
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, y, 0))
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, card.width.toFloat(), y, 0))
        }
    }

    /** Scratches the card open; returns the prize shown under it, after checking the dialog's. */
    private fun reveal(a: ScratchActivity): Int {
        // One stroke at 0.2 is not enough, so no dialog may appear yet.
        scratch(a, 0.2f)
        assertNull(dialog())
        scratch(a, 0.6f)
        idle(1)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.scratchScratchCard).visibility)
        // The prize is read from text of the form "N Points", so "20 Points" gives 20.
        val prize = a.findViewById<TextView>(R.id.scratchPointsText).text.toString().removeSuffix(" Points").toInt()
        assertTrue(prize in Const.SCRATCH_POINTS)
        val shown = dialog()!!
        assertEquals("You Have Received $prize Points!!",
            shown.findViewById<TextView>(R.id.layoutCustomScratchDialogTxt).text.toString())
        // OK is pressed to close the prize dialog.
        shown.findViewById<View>(R.id.layoutCustomScratchDialogOkBtn).performClick()
        return prize
    }

    @Test
    fun halfScratchedCardShowsThePrizeAddedAfterTheBreak() {
        storeAppInfo()
        val a = start(ScratchActivity::class.java)
        idle()
        val prize = reveal(a)
        idle(9)
        assertEquals(0, getTotalPoints())
        idle(1)
        assertEquals(prize, getTotalPoints())
        assertEquals(1, getScratchAttempts())
        assertEquals("1/10", a.findViewById<TextView>(R.id.scratchAttemptsCount).text.toString())
        // After the break, the card is shown again for the next scratch.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.scratchScratchCard).visibility)
    }

    @Test
    fun tenthScratchCountsAtOnceAndClosesTheScreen() {
        storeAppInfo()
        setScratchAttempts(9)
        val a = start(ScratchActivity::class.java)
        idle()
        val prize = reveal(a)
        // The tenth scratch credits the prize and the attempt at once, without idling.
        assertEquals(prize, getTotalPoints())
        assertEquals(10, getScratchAttempts())
        assertFalse(a.isFinishing)
        pressPositive()
        assertTrue(a.isFinishing)
    }

    @Test
    fun leavingDuringTheBreakKeepsThePrize() {
        storeAppInfo()
        val a = start(ScratchActivity::class.java)
        idle()
        val prize = reveal(a)
        leave(a)
        assertEquals(prize, getTotalPoints())
        assertEquals(1, getScratchAttempts())
    }

    @Test
    fun closedAdIsNotShownAgainWhenTheNextLoads() {
        storeAppInfo()
        val a = start(ScratchActivity::class.java)
        idle()
        val ad = countAds(a)
        reveal(a)
        // Revealing the card shows exactly one ad.
        assertEquals(1, ad.shown)
        ad.closeAndLoadNext()
        // Closing the ad and loading the next one must not show another ad.
        assertEquals(1, ad.shown)
    }

    @Test
    fun withoutAppInfoTheCardCantBeScratched() {
        val a = start(ScratchActivity::class.java)
        idle()
        scratch(a, 0.2f, 0.6f)
        idle(1)
        // Safe calls are used because the dialog may be missing when the card stays covered.
        dialog()?.findViewById<View>(R.id.layoutCustomScratchDialogOkBtn)?.performClick()
        idle(10)
        assertEquals(0, getScratchAttempts())
    }
}
