package com.miterel.qccash

import android.os.Looper
import com.miterel.qccash.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun splash() {
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.miterel.qccash.firebaseinitprovider")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        println("PROVIDERS " + app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.map { it.name })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        println("NEXT: $next")
        ShadowLog.getLogs().forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
    }
}
