/*
 * Runs a screen where the user watches interstitial ads for points, up to ten attempts a round. A
 * tap on the watch button shows an AppLovin MAX interstitial. Closing the ad shows a success
 * dialog, while a load or display failure skips the dialog. Both paths end in checkAvailability.
 * That method either starts a break countdown whose end credits the reward and bumps the saved
 * attempt count, or, on the last attempt, credits at once and closes the screen after a notice.
 * One interstitial is reused across calls, and each call replaces its listener.
 */
package com.miterel.qccash.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.Const
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityWatchAdsBinding
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.appInfo as savedAppInfo
import com.miterel.qccash.db.lastWatchAdsAttempts
import com.miterel.qccash.db.totalPoints
import com.miterel.qccash.db.watchAdsAttempts
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.onRestrictedClick
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.showAdInstructions
import com.miterel.qccash.utils.showMsg
import com.miterel.qccash.utils.showSuccessDialog
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class WatchAdsActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityWatchAdsBinding
    /**
     * Assigned only in init when saved app info exists; click handlers and startTimer read it, so
     * they must not run before that.
     */
    private lateinit var appInfo: AppInfo
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * Counts consecutive failed loads and is kept as a Double so it feeds min and pow directly;
     * onAdLoaded resets it to 0.
     */
    private var retryAttempt = 0.0
    private lateinit var timer: CountDownTimer
    /**
     * True from timer.start until onFinish runs.
     */
    private var isTimerRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is lateinit and is only assigned in startTimer, so the flag keeps cancel from
        // touching an uninitialized property. A running break ends at once, keeping its points.
        if (isTimerRunning) {
            timer.cancel()
            timer.onFinish()
        }
        if (this::interstitialAd.isInitialized) interstitialAd.destroy()
    }

    /**
     * If the saved app info is null, none of the setup runs, leaving the buttons without handlers
     * and no ad loaded.
     */
    private fun init() {
        savedAppInfo?.let {
            this.appInfo = it
            // Creates the interstitial with showNow true, then initAds calls again with showNow
            // false; since setListener replaces the listener, the one left in force loads without
            // auto-showing and with no pending reward.
            initInterstitialAds(true)
            updateBalanceUi()
            initOnClick()
            initAds()
        }

    }

    private fun initOnClick() {
        binding.watchAdsCloseBtn.onClick {
            onBackPressed()
        }
        // Each tap reinstalls the listener with showNow, showMsg and a pending reward, so the ad
        // opens now if ready or when it loads, and checkAvailability runs after it closes or
        // fails.
        binding.watchAdsWatchAdsBtn.onRestrictedClick(this, appInfo) {
            Log.e("TAG", "initOnClick: $watchAdsAttempts")
            initInterstitialAds(
                true,
                true,
                true
            ) {
                checkAvailability()
            }
        }
    }

    private fun updateBalanceUi() {
        binding.watchAdsTotalPoints.setAnimationDuration(1500L)
        // Counts up from 0 to the stored total over 1.5 seconds on each call, not from the
        // previous value.
        binding.watchAdsTotalPoints.countAnimation(0, totalPoints)
        binding.watchAdsTotalBalance.text = getRoundedBalance()
        binding.watchAdsTotalAttempts.text = "ATTEMPTS $watchAdsAttempts/10"
    }

    internal fun checkAvailability() {
        // Attempts below 9 get a break first, while 9 or more are credited at once. For example,
        // from 8 the break ends with 9, and the next watch takes the else branch to 10 and shows
        // the notice, so the tenth watch has no break.
        if (watchAdsAttempts < 9) {
            startTimer {
                watchAdsAttempts++
                lastWatchAdsAttempts = System.currentTimeMillis()
                binding.watchAdsTotalAttempts.text = "ATTEMPTS $watchAdsAttempts/10"
                addUserPoints(Const.WATCH_ADS_REWARD)
                updateBalanceUi()
                showMsg("50 Points Added")
            }
        } else {
            showAdInstructions()
            watchAdsAttempts++
            lastWatchAdsAttempts = System.currentTimeMillis()
            binding.watchAdsTotalAttempts.text = "ATTEMPTS $watchAdsAttempts/10"
            addUserPoints(Const.WATCH_ADS_REWARD)
            updateBalanceUi()
            showMsg("50 Points Added")
            // The dialog is not cancelable and closes only through OK, which finishes the
            // activity, so no further watch can start from this screen.
            val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
            builder.setCancelable(false)
            builder.setTitle("Notice")
            builder.setMessage("You have consumed all the attempts available for now. Please come back again to test your luck further!!")
            builder.setPositiveButton("OK") { _, _ ->
                finish()
            }
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }
    }

    private fun startTimer(toDo: () -> Unit) {
        binding.watchAdsTimerTextContainer.visibility = View.VISIBLE
        // The button is off for the whole break, however the watch ended, so one countdown runs at
        // a time.
        binding.watchAdsWatchAdsBtn.isClickable = false
        binding.watchAdsWatchAdsBtn.isFocusable = false
        // A 30 second break, for example, gives 30000 ms with a tick every 1000 ms; the label
        // shows the remaining whole seconds, rounded down.
        val timerInMillis = appInfo.break_time_in_seconds * 1000
        timer = object : CountDownTimer(timerInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.watchAdsTimerText.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                binding.watchAdsTimerTextContainer.visibility = View.GONE
                binding.watchAdsWatchAdsBtn.isClickable = true
                binding.watchAdsWatchAdsBtn.isFocusable = true
                isTimerRunning = false
                // The reward runs after the button is back on, whether the timer ended by itself
                // or through onDestroy.
                toDo()
            }

        }
        timer.start()
        isTimerRunning = true
    }

    private fun initAds() {
        initInterstitialAds(false)
    }

    private fun initInterstitialAds(
        showNow: Boolean,
        showMsg: Boolean = false,
        thingsToDo: Boolean = false,
        toDo: () -> Unit = {}
    ) {
        if (!this::interstitialAd.isInitialized) {
            interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this)
        }
        // setListener replaces the previous listener, so only the flags from the most recent call
        // decide what happens after the next ad closes or fails. One watch is credited once: by
        // the success dialog after a closed ad or by toDo after a failure, not again on a retry.
        var toDoPending = thingsToDo
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0.0
                // This also covers loads started by the backoff retry, so with showNow true a
                // retried ad is shown when it arrives.
                if (showNow) interstitialAd.showAd()
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {
                // Preloads the next ad right after one closes, so the next tap can show at once.
                interstitialAd.loadAd()
                if (showMsg && toDoPending) showSuccessDialog("You Have Got 50 Points!!") {
                    // Keeps the button off until checkAvailability starts the break, or for good
                    // on the last attempt, when the screen closes.
                    binding.watchAdsWatchAdsBtn.isClickable = false
                    binding.watchAdsWatchAdsBtn.isFocusable = false
                    checkAvailability()
                }
                toDoPending = false
            }

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Attempt 1 waits 2 s, attempt 2 waits 4 s and attempt 3 waits 8 s; from the sixth
                // on, every retry waits 64 s.
                retryAttempt++
                // Retry with exponential backoff, capped at 2^6 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    2.0.pow(
                        Math.min(
                            6.0,
                            retryAttempt
                        )
                    ).toLong()
                )
                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd.loadAd() }, delayMillis)
                // A failed load still hands the watch to checkAvailability, without the success
                // dialog.
                if (toDoPending) toDo()
                toDoPending = false
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                // Unlike a failed load, a failed display reloads at once with no backoff.
                interstitialAd.loadAd()
                if (toDoPending) toDo()
                toDoPending = false
            }
        })
        // Load an ad if none is ready yet
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd()
        }
        // showAd is called right away even when loadAd was just issued; with showNow set,
        // onAdLoaded calls showAd again once loading completes.
        if (showNow) {
            interstitialAd.showAd()
        }
    }

}
