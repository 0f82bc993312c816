/*
 * Tests the refer screen, which is opened through the navigation drawer's Refer and Earn action.
 * The refer button must launch a share chooser that wraps a plain-text send intent. The second
 * test uses the ad counter from `countAds` to check that pressing the button shows one ad and that
 * closing it does not show another.
 */
package com.miterel.qccash

import android.content.Intent
import android.view.View
import com.google.android.material.navigation.NavigationView
import com.miterel.qccash.activities.MainActivity
import com.miterel.qccash.activities.ReferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReferTest : AppTest() {

    @Test
    fun referOpensTheShareChooserWithTheShareText() {
        storeAppInfo()
        val main = start(MainActivity::class.java)
        // Triggers the drawer menu item directly instead of opening the drawer.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.miReferAndEarn, 0)
        val refer = next(main) as ReferActivity
        refer.findViewById<View>(R.id.referReferNowBtn).performClick()
        // The started intent is the chooser, and the send intent it wraps is carried in
        // `EXTRA_INTENT`.
        val chooser = shadowOf(refer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The share text must end with the store details path for this package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.miterel.qccash"))
    }

    @Test
    fun closedAdIsNotShownAgainWhenTheNextLoads() {
        storeAppInfo()
        val refer = start(ReferActivity::class.java)
        val ad = countAds(refer)
        refer.findViewById<View>(R.id.referReferNowBtn).performClick()
        // One press of the refer button shows exactly one ad.
        assertEquals(1, ad.shown)
        ad.closeAndLoadNext()
        assertEquals(1, ad.shown)
    }
}
