/*
 * Tests the quiz screen by matching the displayed question against the app's question bank, which
 * is read by reflection. The tests choose the right or a wrong option by its 1-based number. They
 * then check the toast or success dialog, the stored attempt count, the points total and the
 * attempts label. Presetting the stored count with `setQuizAttempts` reaches the tenth attempt,
 * which is counted at once and closes the screen after the positive button. Ad tests check the
 * `shown` count of the ad counter returned by `countAds`.
 */
package com.miterel.qccash

import android.widget.TextView
import com.miterel.qccash.activities.QuizActivity
import com.miterel.qccash.db.QuizDb
import com.miterel.qccash.db.getQuizAttempts
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.setQuizAttempts
import com.miterel.qccash.models.Quiz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuizTest : AppTest() {

    /**
     * The list order maps option numbers 1 to 4 onto indexes 0 to 3, which `choose` relies on.
     */
    private val options = listOf(R.id.quizOp1View, R.id.quizOp2View, R.id.quizOp3View, R.id.quizOp4View)

    private fun text(a: QuizActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The question shown, looked up in the app's bank of 20, with its four options on screen. */
    private fun shown(a: QuizActivity): Quiz {
        // Reads the private static field `questions` on `QuizDb` by reflection; `get(null)` works
        // because the field is static. `first` throws if the shown question is not in the bank.
        @Suppress("UNCHECKED_CAST")
        val bank = QuizDb::class.java.getDeclaredField("questions").apply { isAccessible = true }.get(null) as List<Quiz>
        assertEquals(20, bank.size)
        val quiz = bank.first { it.question == text(a, R.id.quizQuestionView) }
        assertEquals(listOf(quiz.op1, quiz.op2, quiz.op3, quiz.op4), options.map { text(a, it) })
        return quiz
    }

    /**
     * `option` is 1-based, matching `Quiz.answer`.
     */
    private fun choose(a: QuizActivity, option: Int) = a.findViewById<TextView>(options[option - 1]).performClick()

    @Test
    fun rightOptionAdds50PointsAfterTheBreak() {
        storeAppInfo()
        val a = start(QuizActivity::class.java)
        choose(a, shown(a).answer)
        assertEquals("You Have Won 50 Points!!", pressSuccess())
        idle(9)
        assertEquals(0, getTotalPoints())
        idle(1)
        assertEquals(50, getTotalPoints())
        assertEquals(1, getQuizAttempts())
        // After the break, the count label shows 1/10.
        assertEquals("1/10", text(a, R.id.quizAttemptsCount))
        // A bank question with its four options is shown again for the next attempt.
        shown(a)
    }

    @Test
    fun wrongOptionCountsAfterTheBreakAndTheTenthClosesTheQuiz() {
        storeAppInfo()
        val a = start(QuizActivity::class.java)
        // `answer % 4 + 1` always picks a different option in 1 to 4: answer 1 gives 2, and answer
        // 4 gives 1.
        choose(a, shown(a).answer % 4 + 1)
        assertEquals("Wrong Answer", toast())
        idle(10)
        assertEquals(1, getQuizAttempts())
        assertEquals(0, getTotalPoints())
        // With the count set to 9, the next correct answer is the tenth. It is counted and paid at
        // once, without idling.
        setQuizAttempts(9)
        choose(a, shown(a).answer)
        pressSuccess()
        assertEquals(10, getQuizAttempts())
        assertEquals(50, getTotalPoints())
        assertFalse(a.isFinishing)
        pressPositive()
        assertTrue(a.isFinishing)
    }

    @Test
    fun wrongTenthAnswerClosesTheQuizWithoutPoints() {
        storeAppInfo()
        setQuizAttempts(9)
        val a = start(QuizActivity::class.java)
        choose(a, shown(a).answer % 4 + 1)
        // A wrong tenth answer is counted immediately as well, and it adds no points.
        assertEquals(10, getQuizAttempts())
        assertEquals("10/10", text(a, R.id.quizAttemptsCount))
        assertEquals(0, getTotalPoints())
        pressPositive()
        assertTrue(a.isFinishing)
    }

    @Test
    fun leavingDuringTheBreakKeepsThePointsAndTheAttempt() {
        storeAppInfo()
        val a = start(QuizActivity::class.java)
        // The ad counter is attached before answering, so that any ad shown on leaving would raise
        // `shown`.
        val ad = countAds(a)
        choose(a, shown(a).answer)
        pressSuccess()
        val shown = ad.shown
        leave(a)
        assertEquals(50, getTotalPoints())
        assertEquals(1, getQuizAttempts())
        assertEquals(shown, ad.shown)
    }

    @Test
    fun closedAdIsNotShownAgainWhenTheNextLoads() {
        storeAppInfo()
        val a = start(QuizActivity::class.java)
        val ad = countAds(a)
        choose(a, shown(a).answer)
        pressSuccess()
        val shown = ad.shown
        // Closing the ad and loading the next one must not show another ad.
        ad.closeAndLoadNext()
        assertEquals(shown, ad.shown)
        // Once the break has passed, a further `loadNext` must show exactly one more ad.
        idle(10)
        val asked = ad.shown
        ad.loadNext()
        assertEquals(asked + 1, ad.shown)
    }

    @Test
    fun withoutAppInfoTheOptionsDoNothing() {
        // `storeAppInfo` is not called, so no option click may count an attempt even after idling.
        val a = start(QuizActivity::class.java)
        options.forEach { a.findViewById<TextView>(it).performClick() }
        idle(10)
        assertEquals(0, getQuizAttempts())
    }
}
