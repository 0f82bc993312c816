/*
 * Checks the ad API end to end against a local MockWebServer. The base URL goes in the
 * api.base.url system property before the client is built. Three queued responses answer the three
 * calls in order, and the recorded requests show each call's path and adId query.
 */
package com.miterel.qccash

import com.miterel.qccash.api.Api
import com.miterel.qccash.models.Ad
import com.miterel.qccash.utils.retrofit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetAddress

class AdApiTest : AppTest() {

    @Test
    fun getAdParsesTheAdAndClicksAndImpressionsSendTheAdId() {
        val server = MockWebServer()
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("api.base.url", server.url("/nads/api/").toString())
        try {
            server.enqueue(MockResponse().setBody("""{"id":7,"title":"Win","titleColor":"#000000","msg":"Play now",
                "txtColor":"#111111","actionTxt":"Open","actionBg":"#222222","actionColor":"#333333",
                "img":"https://img.example/a.png","bg":"#444444","url":"https://ad.example/"}"""))
            server.enqueue(MockResponse())
            server.enqueue(MockResponse())
            val api = retrofit().create(Api::class.java)
            assertEquals(Ad(7, "Win", "#000000", "Play now", "#111111", "Open", "#222222", "#333333",
                "https://img.example/a.png", "#444444", "https://ad.example/"), api.getAd().execute().body())
            assertEquals(true, api.addClick(7).execute().isSuccessful)
            // 8 rather than 7 shows that the query carries the argument.
            assertEquals(true, api.addImpression(8).execute().isSuccessful)
            assertEquals("/nads/api/get_ad.php", server.takeRequest().path)
            assertEquals("/nads/api/add_click.php?adId=7", server.takeRequest().path)
            assertEquals("/nads/api/add_impression.php?adId=8", server.takeRequest().path)
        } finally {
            // Cleared so later tests do not reach this stopped server.
            System.clearProperty("api.base.url")
            server.shutdown()
        }
    }
}
