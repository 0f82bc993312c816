package com.miterel.qccash

import android.app.Activity
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts App and then the launcher
 * activity that the manifest names, lets the splash go on, and prints the screen that follows with
 * its visible texts. Left out of the test run.
 */
class StartApp : AppTest() {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Fails here if the manifest names no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        // Three is enough for the splash to move on, as in SplashTest.
        idle(3)
        val screen = next(splash)
        println("Screen after the splash: ${screen.javaClass.simpleName}")
        texts(screen.window.decorView).forEach { println("  $it") }
    }
}
