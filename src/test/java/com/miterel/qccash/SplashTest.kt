/*
 * Robolectric tests of where SplashActivity goes next, read from
 * shadowOf(splash).nextStartedActivity between AppTest's idle calls. When signed out, the splash
 * is expected to open LoginActivity only after the second idle and to store app info with 1000
 * points per dollar. If a user is created first, the auth stub signs that user in at once, and the
 * splash leads to MainActivity. The last test reads an empty Firestore data file and expects a
 * warning dialog and no next screen.
 */
package com.miterel.qccash

import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.miterel.qccash.activities.LoginActivity
import com.miterel.qccash.activities.MainActivity
import com.miterel.qccash.activities.SplashActivity
import com.miterel.qccash.db.getAppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashTest : AppTest() {

    @Test
    fun storesAppInfoAndOpensLoginWhenSignedOut() {
        val splash = start(SplashActivity::class.java)
        idle(1)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(2)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(1000, getAppInfo()!!.points_per_dollar)
    }

    @Test
    fun opensMainWhenSignedIn() {
        Firebase.auth.createUserWithEmailAndPassword("ann@example.com", "secret1")
        val splash = start(SplashActivity::class.java)
        idle(3)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun warnsWhenAppInfoIsMissing() {
        System.setProperty("firestore.data", javaClass.getResource("/firestore-empty.json")!!.path)
        try {
            // A splash finished before setup must show no dialog, so the warning checked below
            // comes from the live splash.
            Robolectric.buildActivity(SplashActivity::class.java).apply { get().finish() }.setup()
            idle(3)
            assertNull(dialog())
            val splash = start(SplashActivity::class.java)
            idle(3)
            val warning = dialog() as AlertDialog
            assertTrue(warning.isShowing)
            assertNull(shadowOf(splash).nextStartedActivity)
            assertNull(getAppInfo())
        } finally {
            System.clearProperty("firestore.data")
        }
    }
}
