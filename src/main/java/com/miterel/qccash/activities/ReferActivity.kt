/*
 * Shows the refer screen, which has an animated background, a close button and a refer button that
 * shares the app and shows an interstitial ad. One MaxInterstitialAd is created once per activity,
 * reused by every call to initInterstitialAds and destroyed in onDestroy. Its callbacks share
 * retryAttempt and loadFurther with the click handler. On open, an ad is only preloaded. A refer
 * click sets loadFurther so the next load is shown, and hiding that ad clears it again so the
 * refreshed ad waits unshown.
 */
package com.miterel.qccash.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityReferBinding
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.shareApp
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class ReferActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReferBinding

    private var appInfo: AppInfo? = null

    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Counts load failures in a row and is reset to 0 on each successful load. It is a Double so
     * it can feed pow and min directly.
     */
    private var retryAttempt = 0.0
    /**
     * Gates onAdLoaded: a loaded ad is shown only while this is true and the load was requested
     * with showNow.
     */
    private var loadFurther = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.destroy()
    }

    private fun init() {
        // If getAppInfo returns null, appInfo keeps its null default.
        getAppInfo()?.let { appInfo = it}
        startAnimation()
        initOnClick()
        initAds()
    }

    private fun initOnClick() {
        binding.referCloseBtn.onClick { onBackPressed() }

        binding.referReferNowBtn.onClick {
            // Re-arms showing after an earlier hide cleared the flag, so a not-yet-ready ad is
            // shown once it loads.
            loadFurther = true
            initInterstitialAds(true)
            shareApp()
        }
    }

    private fun startAnimation() {
        // The layout's background must be an AnimationDrawable, or this cast throws.
        val rootAnimation = binding.referRootLayout.background as AnimationDrawable
        rootAnimation.apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
            start()
        }
    }

    private fun initAds() {
        initInterstitialAds()
    }

    private fun initInterstitialAds(showNow: Boolean = false, thingsToDo: Boolean = false, toDo: () -> Unit = {}) {
        if (interstitialAd == null){ interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this) }

        // The listener is replaced on every call, so the callbacks always see the arguments of the
        // latest call.
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                retryAttempt = 0.0
                if (showNow && loadFurther) interstitialAd?.showAd()
            }

            override fun onAdDisplayed(ad: MaxAd?) {
            }

            override fun onAdHidden(ad: MaxAd?) {
                // The next ad is preloaded but not shown as soon as it loads.
                loadFurther = false
                interstitialAd?.loadAd()
                if (thingsToDo) toDo()
            }

            override fun onAdClicked(ad: MaxAd?) {
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                // Retry with exponential backoff, capped at 64 seconds
                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd?.loadAd() }, delayMillis)
                if (thingsToDo) toDo()
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                interstitialAd?.loadAd()
                if (thingsToDo) toDo()
            }
        })

        // The double-bang throws if interstitialAd is null here, though the first line sets it.
        if (!interstitialAd?.isReady!!) interstitialAd?.loadAd()
        if (showNow) interstitialAd?.showAd()
    }
}
