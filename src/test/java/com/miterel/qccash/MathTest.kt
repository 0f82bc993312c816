/*
 * Drives the four arithmetic screens (addition, subtraction, multiplication, division) and checks
 * their answer handling, attempt counters and point rewards. Every helper builds view ids from a
 * per-screen prefix plus a fixed suffix, so one set of helpers serves all four screens. `play`
 * walks one screen through a blank, a wrong, an oversized and a correct answer, checking toasts,
 * the attempt label and the points total as idle steps pass. Other tests preset the stored attempt
 * counts with the db setters to reach the fifth and tenth attempts. Each test calls `storeAppInfo`
 * before opening a screen.
 */
package com.miterel.qccash

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.miterel.qccash.activities.MainActivity
import com.miterel.qccash.activities.MathAdditionActivity
import com.miterel.qccash.activities.MathDivisionActivity
import com.miterel.qccash.activities.MathMultiplicationActivity
import com.miterel.qccash.activities.MathSubtractionActivity
import com.miterel.qccash.db.getMathAddAttempts
import com.miterel.qccash.db.getMathDivAttempts
import com.miterel.qccash.db.getMathMulAttempts
import com.miterel.qccash.db.getMathSubAttempts
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.setLastMathAddAttempts
import com.miterel.qccash.db.setMathAddAttempts
import com.miterel.qccash.db.setMathDivAttempts
import com.miterel.qccash.db.setMathMulAttempts
import com.miterel.qccash.db.setMathSubAttempts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MathTest : AppTest() {

    /**
     * Resolves an id name at run time through `getIdentifier`. The returned type is whatever the
     * caller asks for, so the requested `T` must match the real view class.
     */
    private fun <T : View> view(a: Activity, name: String): T =
        a.findViewById(a.resources.getIdentifier(name, "id", a.packageName))

    private fun text(a: Activity, name: String) = view<TextView>(a, name).text.toString()

    /**
     * Parses the shown question, which has the form "x op y = ?". Destructuring keeps the first
     * three space-separated tokens, so "12 * 3 = ?" gives 36. Any operator other than +, - or * is
     * treated as division, which is integer division, so "7 / 2" gives 3.
     */
    private fun solution(a: Activity, p: String): Int {
        val (x, op, y) = text(a, p + "MathView").split(" ")
        return when (op) {
            "+" -> x.toInt() + y.toInt()
            "-" -> x.toInt() - y.toInt()
            "*" -> x.toInt() * y.toInt()
            else -> x.toInt() / y.toInt()
        }
    }

    /**
     * The answer is written into the input before the click, because the submit button reads the
     * input when it is pressed.
     */
    private fun submit(a: Activity, p: String, answer: String) {
        view<TextView>(a, p + "AnswerInput").text = answer
        view<View>(a, p + "SubmitBtn").performClick()
    }

    private fun attempts(a: Activity, p: String) = text(a, p + "TotalAttempts")

    /**
     * Starts Main, clicks the menu item with the given resource id, and returns the activity that
     * Main launched.
     */
    private fun open(item: Int): Activity {
        val main = start(MainActivity::class.java)
        main.findViewById<View>(item).performClick()
        return next(main)
    }

    /** The four math screens, each with the prefix of its view ids. */
    private fun screens() = listOf(
        start(MathAdditionActivity::class.java) to "mathAddition",
        start(MathDivisionActivity::class.java) to "mathDivision",
        start(MathSubtractionActivity::class.java) to "mathSubtraction",
        start(MathMultiplicationActivity::class.java) to "mathMultiplication"
    )

    /** Blank, wrong, overlong and right answers from the first attempt, each counted after the break. */
    private fun play(a: Activity, p: String) {
        // A single space stands for a blank answer and must be refused with the "Input Valid
        // Answer" toast.
        submit(a, p, " ")
        assertEquals("Input Valid Answer", toast())
        // Adding one to the parsed solution guarantees a wrong answer.
        submit(a, p, "${solution(a, p) + 1}")
        assertEquals("Wrong Answer", toast())
        // The attempt label is read only after `idle(10)`, once the break that follows the answer
        // is over.
        idle(10)
        assertEquals("ATTEMPTS 1/10", attempts(a, p))
        // Twelve nines is larger than Int's maximum of 2147483647, which has ten digits. This
        // answer still counts as attempt 2 and adds no points.
        submit(a, p, "9".repeat(12))
        idle(10)
        assertEquals("ATTEMPTS 2/10", attempts(a, p))
        assertEquals(0, getTotalPoints())
        submit(a, p, "${solution(a, p)}")
        assertEquals("You Have Won 50 Points!!", pressSuccess())
        // Checking after nine idle steps and again after one more pins the edge of the break: the
        // points are still 0 after nine steps and are 50 after the tenth.
        idle(9)
        assertEquals(0, getTotalPoints())
        idle(1)
        assertEquals(50, getTotalPoints())
        assertEquals("50 Points Added", toast())
        // After the break the third attempt has been counted, submit is enabled again, and a new
        // question of the form "a op b = ?" is shown.
        assertEquals("ATTEMPTS 3/10", attempts(a, p))
        assertTrue(view<View>(a, p + "SubmitBtn").isEnabled)
        assertTrue(text(a, p + "MathView").matches(Regex("\\d+ [-+*/] \\d+ = \\?")))
    }

    @Test
    fun additionFromMain() {
        storeAppInfo()
        // The cast fails if the Main item opened a different activity.
        play(open(R.id.mainItemAddition) as MathAdditionActivity, "mathAddition")
    }

    @Test
    fun divisionFromMain() {
        storeAppInfo()
        play(open(R.id.mainItemDivision) as MathDivisionActivity, "mathDivision")
    }

    @Test
    fun subtraction() {
        storeAppInfo()
        play(start(MathSubtractionActivity::class.java), "mathSubtraction")
    }

    @Test
    fun multiplication() {
        storeAppInfo()
        play(start(MathMultiplicationActivity::class.java), "mathMultiplication")
    }

    @Test
    fun fifthAttemptWaitsForTheNoticeInAdditionAndDivision() {
        storeAppInfo()
        // Presetting both counts to 4 makes the correct answer below the fifth attempt. The count
        // stays at 4 across `idle(10)` and reaches 5 only after the notice's positive button is
        // pressed.
        setMathAddAttempts(4)
        setMathDivAttempts(4)
        for ((a, p) in listOf(
            start(MathAdditionActivity::class.java) to "mathAddition",
            start(MathDivisionActivity::class.java) to "mathDivision"
        )) {
            submit(a, p, "${solution(a, p)}")
            pressSuccess()
            idle(10)
            assertEquals("ATTEMPTS 4/10", attempts(a, p))
            pressPositive()
            idle(10)
            assertEquals("ATTEMPTS 5/10", attempts(a, p))
        }
        // 100 points come from two screens at 50 points each.
        assertEquals(100, getTotalPoints())
    }

    @Test
    fun tenthAttemptCountsAtOnceAndClosesTheScreenThenMainWaitsTheInterval() {
        storeAppInfo()
        // Sets all four stored counts to 9 through function references, so each correct answer
        // below is the tenth attempt.
        for (set in listOf(::setMathAddAttempts, ::setMathDivAttempts, ::setMathSubAttempts, ::setMathMulAttempts)) set(9)
        for ((a, p) in screens()) {
            submit(a, p, "${solution(a, p)}")
            pressSuccess()
            // The tenth attempt shows 10/10 straight away, with no idling. The screen stays open
            // until the positive button is pressed.
            assertEquals("ATTEMPTS 10/10", attempts(a, p))
            assertFalse(a.isFinishing)
            pressPositive()
            assertTrue(a.isFinishing)
        }
        // 200 points come from four screens at 50 points each.
        assertEquals(200, getTotalPoints())
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.mainItemAddition).performClick()
        // With addition at 10/10, clicking its item on Main starts no activity.
        assertNull(shadowOf(main).nextStartedActivity)
        // Moves the last addition attempt time three hours back (3 × 3,600,000 ms). After that,
        // the same click opens addition with its count reset to 0/10.
        setLastMathAddAttempts(System.currentTimeMillis() - 3 * 3600_000)
        main.findViewById<View>(R.id.mainItemAddition).performClick()
        assertEquals("ATTEMPTS 0/10", attempts(next(main), "mathAddition"))
    }

    @Test
    fun leavingDuringTheBreakKeepsTheAttemptAndThePoints() {
        storeAppInfo()
        for ((a, p) in screens()) {
            submit(a, p, "${solution(a, p)}")
            pressSuccess()
            // The screen is left during the break, right after the success press.
            leave(a)
        }
        assertEquals(200, getTotalPoints())
        // Each screen keeps its own counter, so every counter shows exactly one attempt.
        assertEquals(listOf(1, 1, 1, 1), listOf(getMathAddAttempts(), getMathDivAttempts(), getMathSubAttempts(), getMathMulAttempts()))
    }
}
