/*
 * Robolectric tests that WatchAdsActivity grants 50 points once per watched ad: after a failed
 * load, after the ad is hidden, or when the user leaves during the break. open stores app info,
 * starts the activity, waits for ads and presses the watch button. assertNoMoreRewards then lets
 * more time and ad loads pass and expects the total to stay 50 with one attempt.
 */
package com.miterel.qccash

import android.view.MotionEvent
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.activities.WatchAdsActivity
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.getWatchAdsAttempts
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class WatchAdsTest : AppTest() {

    private fun open(): WatchAdsActivity {
        storeAppInfo()
        val a = start(WatchAdsActivity::class.java)
        awaitAds()
        a.findViewById<View>(R.id.watchAdsWatchAdsBtn).performClick()
        return a
    }

    private fun timerShown(a: WatchAdsActivity) = a.findViewById<View>(R.id.watchAdsTimerTextContainer).isShown

    private fun assertNoMoreRewards() {
        repeat(3) {
            idle(4)
            awaitAds()
        }
        idle(10)
        assertEquals(50, getTotalPoints())
        assertEquals(1, getWatchAdsAttempts())
    }

    /** A finger's tap, which a button that is not clickable ignores. */
    private fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    @Test
    fun failedLoadAdds50PointsOnceAfterTheBreak() {
        val a = open()
        awaitAds(50) { timerShown(a) }
        tap(a.findViewById(R.id.watchAdsWatchAdsBtn))
        // No points may come before the tenth idle step after the timer shows: nine steps leave 0,
        // and one more gives 50 and the toast.
        idle(9)
        assertEquals(0, getTotalPoints())
        idle(1)
        assertEquals(50, getTotalPoints())
        assertEquals("50 Points Added", toast())
        assertNoMoreRewards()
    }

    @Test
    fun closedAdGivesTheSuccessDialogAnd50PointsOnce() {
        val a = open()
        // Reaches the listener the activity set on its ad in three steps: the activity's private
        // interstitialAd, that object's MaxFullscreenAdImpl-typed field, then adListener on that
        // field's superclass. onAdHidden gets a proxy MaxAd whose methods all return null.
        val ad = MaxInterstitialAd::class.java.declaredFields.first { it.type.name.endsWith("MaxFullscreenAdImpl") }
            .apply { isAccessible = true }.get(a.javaClass.getDeclaredField("interstitialAd").apply { isAccessible = true }.get(a))
        val listener = ad.javaClass.superclass.getDeclaredField("adListener").apply { isAccessible = true }.get(ad) as MaxAdListener
        listener.onAdHidden(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MaxAd::class.java)) { _, _, _ -> null } as MaxAd)
        assertEquals("You Have Got 50 Points!!", pressSuccess())
        assertNoMoreRewards()
    }

    @Test
    fun leavingDuringTheBreakKeepsThe50Points() {
        storeAppInfo()
        val a = start(WatchAdsActivity::class.java)
        val ad = countAds(a)
        a.findViewById<View>(R.id.watchAdsWatchAdsBtn).performClick()
        ad.closeAndLoadNext()
        assertEquals("You Have Got 50 Points!!", pressSuccess())
        leave(a)
        assertEquals(50, getTotalPoints())
        assertEquals(1, getWatchAdsAttempts())
    }
}
