/*
 * Checks the delay before `showStartAppAd` requests an ad. The main looper is advanced in two
 * steps while entries in the StartApp log tag are counted. No request may be logged at 1400 ms,
 * and exactly one must be logged at 1500 ms.
 */
package com.miterel.qccash

import android.os.Looper
import com.miterel.qccash.utils.showStartAppAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class ShowStartAppAdTest : AppTest() {

    /**
     * Counts log entries under the "StartApp" tag whose message starts with "Ad requested".
     */
    private fun adRequests() = ShadowLog.getLogsForTag("StartApp").count { it.msg.startsWith("Ad requested") }

    @Test
    fun showsTheStartAppAdAfterOneAndAHalfSeconds() {
        RuntimeEnvironment.getApplication().showStartAppAd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertEquals(0, adRequests())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, adRequests())
    }
}
