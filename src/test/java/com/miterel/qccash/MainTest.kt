/*
 * Tests the main screen from the user's side. main() stores the settings read from Firestore and a
 * signed-in user, optionally changing settings first, then starts the screen. Counters and times
 * are set through the store's property forms before a click. Results are read back from the
 * screen, the latest toast or dialog, the next started intent and the store. clock() turns the
 * remaining-time dialog into seconds, and because the app reads the wall clock, waits are checked
 * with a minute's slack.
 */
package com.miterel.qccash

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.miterel.qccash.activities.MainActivity
import com.miterel.qccash.activities.MathAdditionActivity
import com.miterel.qccash.activities.MathDivisionActivity
import com.miterel.qccash.activities.RedeemActivity
import com.miterel.qccash.activities.ReferActivity
import com.miterel.qccash.activities.SpinActivity
import com.miterel.qccash.db.*
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class MainTest : AppTest() {

    /**
     * One hour in milliseconds, the unit the stored times are compared in.
     */
    private val hour = 3_600_000L

    /** Stores App_Info as the splash would (read from the Firestore stand-in) and a user, then starts Main. */
    private fun main(change: AppInfo.() -> Unit = {}): MainActivity {
        storeAppInfo()
        // The change is applied to the stored copy and written back before start, so the screen
        // sees it.
        setAppInfo(getAppInfo()!!.apply(change))
        setCurrentUser(User("u1", "Ann", "ann@example.com"))
        return start(MainActivity::class.java)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null when no dialog is showing, so a dismissed one counts as none.
     */
    private fun shown() = dialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }
    /** The remaining-time dialog's clock (hours, minutes, seconds) in seconds. */
    private fun clock() = shown()!!.take(6).joinToString("").let {
        // The first six texts, one digit each, are joined and read as hhmmss: "235900" is 23 *
        // 3600 + 59 * 60 + 0 = 86340.
        it.take(2).toInt() * 3600 + it.substring(2, 4).toInt() * 60 + it.takeLast(2).toInt()
    }

    /** The app reads the wall clock, which runs on during a test: allow it a minute. */
    private fun assertClockShows(seconds: Int) = assertTrue(clock() in seconds - 60..seconds)

    /**
     * Takes the next started intent off Robolectric's queue; a second call gives the one after, or
     * null.
     */
    private fun started(m: Activity) = shadowOf(m).nextStartedActivity

    /** Robolectric draws no frames, so the drawer's slide is stepped here as a frame would. */
    private fun DrawerLayout.settle() = idle(1).also { computeScroll(); idle() }

    @Test
    fun homeShowsUserAndFiguresTogglesDrawerAndExitsOnDoubleBack() {
        addUserPoints(1234)
        addUserBalance(2.349f)
        val m = main()
        assertEquals("1234", m.text(R.id.mainTotalPoints))
        // 2.349 shows as 2.34, cut to two places rather than rounded to 2.35.
        assertEquals("2.34", m.text(R.id.mainTotalBalance))
        val drawer = m.findViewById<DrawerLayout>(R.id.drawerLayout)
        val header = m.findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        m.click(R.id.mainHomeIcon)
        drawer.settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(listOf("Ann", "ann@example.com"), texts(header))
        m.click(R.id.mainHomeIcon)
        drawer.settle()
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))

        // The first Back only toasts. After 3 seconds of idling that window has passed, so the
        // next Back toasts again, and only the third, straight after it, finishes.
        m.onBackPressed()
        assertEquals("Press Back Again To Exit", toast())
        idle(3)
        m.onBackPressed()
        assertFalse(m.isFinishing)
        m.onBackPressed()
        assertTrue(m.isFinishing)
    }

    @Test
    fun dailyCheckInAddsPointsThenCountsDownTheRestOfTheDay() {
        val m = main()
        m.click(R.id.mainItemDailyChecking)
        // The stored settings' daily reward gives 50 points, and no dialog appears.
        assertEquals("50", m.text(R.id.mainTotalPoints))
        assertNull(shown())
        lastDailyBonusDate -= 60_000 // a minute later
        m.click(R.id.mainItemDailyChecking)
        // With the last bonus a minute back, 86340 s of the 24 hours remain, and the second click
        // adds nothing.
        assertClockShows(24 * 3600 - 60)
        val left = clock()
        idle(1)
        // One second of looper time ticks the countdown down by exactly one.
        assertEquals(left - 1, clock())
        assertEquals(50, totalPoints)

        // The points survive the store being opened again, as on the next start.
        SecuredDb.init(m.applicationContext)
        assertEquals("50", start(MainActivity::class.java).text(R.id.mainTotalPoints))
    }

    @Test
    fun convertTurnsAllPointsIntoBalance() {
        addUserPoints(1560)
        val m = main()
        m.click(R.id.mainConvertPointsToBalance)
        assertEquals(listOf("Are You Sure You Want To Convert Your Points To Dollar?", "Yes"), shown())
        dialog()!!.findViewById<View>(R.id.layoutCustomDialogOkBtn).performClick()
        idle()
        // 1560 points convert to a balance of 1.56, and the points drop to 0.
        assertEquals("New Balance Added", toast())
        assertEquals("0", m.text(R.id.mainTotalPoints))
        assertEquals("1.56", m.text(R.id.mainTotalBalance))

        // With 0 points left, the same confirm is refused and the balance stays.
        m.click(R.id.mainConvertPointsToBalance)
        dialog()!!.findViewById<View>(R.id.layoutCustomDialogOkBtn).performClick()
        assertEquals("You Don't Have Enough Points", toast())
        assertEquals("1.56", m.text(R.id.mainTotalBalance))
    }

    @Test
    fun gamesOpenUnderTenAttempts() {
        // A fresh store has 0 attempts, so every game opens at once.
        val m = main()
        m.click(R.id.mainItemAddition)
        assertEquals(MathAdditionActivity::class.java.name, started(m).component!!.className)
        m.click(R.id.mainItemDivision)
        assertEquals(MathDivisionActivity::class.java.name, started(m).component!!.className)
        // The spinners share SpinActivity and differ only by the SpinItem extra: 0 for the super
        // spinner, 2 for the hot one.
        for ((id, spinItem) in listOf(R.id.mainItemSuperSpinner to 0, R.id.mainItemHotSpinner to 2)) {
            m.click(id)
            val intent = started(m)
            assertEquals(SpinActivity::class.java.name, intent.component!!.className)
            assertEquals(spinItem, intent.getIntExtra("SpinItem", -1))
        }
    }

    @Test
    fun drawerOpensScreensSharesRatesAndExits() {
        val m = main()
        val menu = m.findViewById<NavigationView>(R.id.navView).menu
        menu.performIdentifierAction(R.id.miRedeem, 0)
        assertTrue(next(m) is RedeemActivity)
        menu.performIdentifierAction(R.id.miReferAndEarn, 0)
        assertTrue(next(m) is ReferActivity)

        // Sharing wraps a SEND intent in a chooser; its text ends with the app's store details id.
        menu.performIdentifierAction(R.id.miShareApp, 0)
        val chooser = started(m)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.miterel.qccash"))

        menu.performIdentifierAction(R.id.miRateUs, 0)
        assertEquals("market://details?id=com.miterel.qccash", started(m).dataString)

        // Exit asks first: the screen keeps running until the dialog's positive button is pressed.
        menu.performIdentifierAction(R.id.miExit, 0)
        idle()
        val ask = dialog() as AlertDialog
        assertTrue(ask.isShowing)
        assertFalse(m.isFinishing)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(m.isFinishing)
    }

    @Test
    fun rateUsOpensTheWebPageWhenNothingHandlesMarketLinks() {
        val m = main()
        val web = "https://play.google.com/store/apps/details?id=com.miterel.qccash"
        // With activity checking on, starting an intent that nothing resolves fails. Only the
        // https link has a resolving browser entry, so the market link fails and the screen opens
        // the web page instead.
        shadowOf(m.application).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "B" } }
        shadowOf(m.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser)
        m.click(R.id.menuRate)
        assertEquals(web, started(m).dataString)
    }

    @Test
    fun dailyCheckInWindowIsTwentyFourHours() {
        val m = main { daily_checking_reward_points = 70 }
        // A last bonus 23 hours ago leaves 1 hour, 3600 s, and gives no points.
        lastDailyBonusDate = System.currentTimeMillis() - 23 * hour
        m.click(R.id.mainItemDailyChecking)
        assertClockShows(3600)
        assertEquals(0, totalPoints)
        dialog()!!.findViewById<View>(R.id.layoutRemainingTimeDialogOkBtn).performClick()
        // Exactly 24 hours ago is enough: no dialog appears and the configured 70 points are
        // added.
        lastDailyBonusDate = System.currentTimeMillis() - 24 * hour
        m.click(R.id.mainItemDailyChecking)
        assertNull(shown())
        assertEquals(70, totalPoints)
    }

    @Test
    fun vpnRequiredGatesTheItemsUntilAVpnIsUp() {
        val m = main { vpn_required = true }
        // Without a VPN, the check-in shows the no-network dialog and adds nothing, and a game
        // opens no screen.
        m.click(R.id.mainItemDailyChecking)
        assertNotNull(dialog()!!.findViewById<View>(R.id.layoutNoNetDialogOkBtn))
        assertEquals(0, totalPoints)
        m.click(R.id.mainItemAddition)
        assertNull(started(m))

        val cm = m.getSystemService(ConnectivityManager::class.java)
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // The active network now reports a VPN transport, which lets both items through.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
        m.click(R.id.mainItemDailyChecking)
        assertEquals(50, totalPoints)
        m.click(R.id.mainItemAddition)
        assertNotNull(started(m))
    }

    @Test
    fun tenAttemptsWaitForTheGameInterval() {
        val m = main()
        // Bundles each game's item, a setter for its count and last time, and a reader for the
        // count, so one loop checks all four.
        class Game(val id: Int, val set: (Int, Long) -> Unit, val attempts: () -> Int)
        val games = listOf(
            Game(R.id.mainItemAddition, { n, t -> mathAddAttempts = n; lastMathAddAttempts = t }, { mathAddAttempts }),
            Game(R.id.mainItemDivision, { n, t -> mathDivAttempts = n; lastMathDivAttempts = t }, { mathDivAttempts }),
            Game(R.id.mainItemSuperSpinner, { n, t -> luckySpinnerAttempts = n; lastLuckySpinnerAttempts = t }, { luckySpinnerAttempts }),
            Game(R.id.mainItemHotSpinner, { n, t -> normalSpinnerAttempts = n; lastNormalSpinnerAttempts = t }, { normalSpinnerAttempts }),
        )
        for (game in games) {
            // Taken once per game; the times below are offsets from it.
            val now = System.currentTimeMillis()
            // Under 10: opens; the counter is reset only once the 3 hours have passed.
            game.set(9, now - hour)
            m.click(game.id)
            assertNotNull(started(m))
            assertEquals(9, game.attempts())
            game.set(9, now - 3 * hour)
            m.click(game.id)
            assertNotNull(started(m))
            assertEquals(0, game.attempts())
            // At 10: the time left until the interval ends, then the game once it has passed.
            game.set(10, now - hour)
            m.click(game.id)
            assertNull(started(m))
            // 10 attempts with the last an hour ago leave 2 of the 3 hours, 7200 s.
            assertClockShows(2 * 3600)
            // Closes the dialog so the next check starts with none showing.
            dialog()!!.findViewById<View>(R.id.layoutRemainingTimeDialogOkBtn).performClick()
            game.set(10, now - 3 * hour)
            m.click(game.id)
            assertNotNull(started(m))
            assertEquals(0, game.attempts())
        }
    }
}
