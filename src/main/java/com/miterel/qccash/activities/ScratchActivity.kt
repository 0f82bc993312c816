/*
 * Runs a scratch card that hides a points value picked at random; clearing half the card opens a
 * reward dialog, and confirming it asks for an interstitial ad and then either starts a cooldown
 * or, once nine attempts are already counted, ends the session. Attempts and points are stored
 * through scratchAttempts, lastScratchAttempts and addUserPoints, and initUi redraws the screen
 * from them. One interstitial ad object is created and kept. Each call to initInterstitialAds
 * replaces its listener, so the latest call decides whether a loaded ad is shown. The timer,
 * isTimerRunning and randomNum tie the cooldown to the next card.
 */
package com.miterel.qccash.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.Const
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityScratchBinding
import com.miterel.qccash.db.SecuredDb
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.lastScratchAttempts
import com.miterel.qccash.db.scratchAttempts
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.setLightStatusBar
import com.miterel.qccash.utils.showAdInstructions
import com.miterel.qccash.utils.showMsg
import com.google.android.material.button.MaterialButton
import com.jackpocket.scratchoff.ScratchoffController
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class ScratchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScratchBinding
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * Count of ad load failures in a row, reset to zero on each successful load; it sets the retry
     * back-off.
     */
    private var retryAttempt = 0.0
    /**
     * Set by showSuccessAd and cleared when an ad is hidden, so an ad that loads after one was
     * already shown is not shown again.
     */
    private var loadFurther = true
    /**
     * Points on the current card; it stays -1 until prepareForScratch picks a value.
     */
    private var randomNum = -1

    private lateinit var appInfo: AppInfo

    private lateinit var scratchoffController: ScratchoffController

    private lateinit var timer: CountDownTimer
    /**
     * Tells onDestroy whether timer was started and has not finished yet.
     */
    private var isTimerRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScratchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightStatusBar()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running countdown ends at once, keeping the attempt and its points.
        if (isTimerRunning) {
            timer.cancel()
            timer.onFinish()
        }
        if (this::interstitialAd.isInitialized) interstitialAd.destroy()
    }

    private fun init() {
        // Without saved app info, init stops here: no card, scratch layer or ads are set up.
        appInfo = SecuredDb.getAppInfo() ?: return
        binding.scratchAttemptsProgress.max = Const.SCRATCH_TOTAL_ATTEMPTS
        prepareForScratch()
        initUi()
        initOnClick()
        initAds()
    }

    private fun prepareForScratch() {
        // random() picks one element of Const.SCRATCH_POINTS and throws if that collection is
        // empty.
        randomNum = Const.SCRATCH_POINTS.random()
        binding.scratchPointsText.text = "$randomNum Points"
    }

    private fun initUi() {
        updateBalanceUi()
        binding.scratchAttemptsProgress.progress = scratchAttempts
        binding.scratchAttemptsCount.text = "${scratchAttempts}/10"
    }

    private fun updateBalanceUi() {
        binding.scratchTotalPoints.animationDuration = 2000L
        // The total counts up from 0 over two seconds on every refresh, so each update replays the
        // animation.
        binding.scratchTotalPoints.countAnimation(0, SecuredDb.getTotalPoints())
        binding.scratchTotalBalance.text = getRoundedBalance()
    }

    private fun initOnClick() {
        binding.scratchBackBtn.onClick {
            onBackPressed()
        }
        // Once 50 percent of the layer over scratchPointsText is cleared with a 30 dp touch
        // radius, the layer fades out and the callback shows the dialog for the current randomNum.
        scratchoffController = ScratchoffController(this)
            .setThresholdPercent(0.50)
            .setTouchRadiusDip(this, 30)
            .setFadeOnClear(true)
            .setClearOnThresholdReached(true)
            .setCompletionCallback {
                showSuccessDialog(randomNum)
            }
            .attach(
                binding.scratchScratchCard,
                binding.scratchPointsText
            )
    }

    /**
     * The dialog can't be closed by Back or by an outside touch, so the GREAT button is the only
     * way on, and it starts the ad and the attempt bookkeeping.
     */
    private fun showSuccessDialog(points: Int) {

        val alert = AlertDialog.Builder(this, R.style.RoundCornersDialog)

        val v = layoutInflater.inflate(R.layout.layout_custom_scratch_dialog, null, false)

        val animator = v.findViewById<LottieAnimationView>(R.id.layoutCustomScratchDialogAnimator)
        val txt = v.findViewById<AppCompatTextView>(R.id.layoutCustomScratchDialogTxt)
        val ok = v.findViewById<MaterialButton>(R.id.layoutCustomScratchDialogOkBtn)

        ok.setTextColor(Color.WHITE)
        ok.text = "GREAT"
        animator.setAnimation(R.raw.falling_money_anim)
        animator.playAnimation()

        txt.text = "You Have Received $points Points!!"

        ok.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#02D10B"))

        alert.setView(v)
        alert.setCancelable(false)
        val dialog = alert.create()
        dialog.setCanceledOnTouchOutside(false)

        // showSuccessAd runs before checkAvailability, so the ad request goes out while the
        // cooldown or the final notice is being set up.
        ok.setOnClickListener {
            dialog.dismiss()
            binding.scratchScratchCard.setBackgroundColor(Color.WHITE)
            showSuccessAd()
            checkAvailability(points)
        }

        dialog.show()

    }

    /**
     * Below 9 counted attempts the attempt and points wait for the cooldown; otherwise they are
     * recorded at once, so with 9 counted the count becomes 10 before the notice.
     */
    private fun checkAvailability(points: Int) {
        if (scratchAttempts < 9) {
            startTimer(points)
        } else {
            showAdInstructions()
            scratchAttempts = scratchAttempts + 1
            lastScratchAttempts = System.currentTimeMillis()
            addUserPoints(points)
            initUi()
            val alert = AlertDialog.Builder(this, R.style.RoundCornersDialog)
            alert.setCancelable(false)
            alert.setTitle("Notice")
            alert.setMessage("You have consumed all the attempts available for now. Please come back again to scratch further.")
            // OK closes the screen, since no attempts are left for the session.
            alert.setPositiveButton("OK") { _, _ ->
                finish()
            }
            val dialog = alert.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun startTimer(points: Int) {
        binding.scratchTimerText.visibility = View.VISIBLE
        // break_time_in_seconds is turned into milliseconds, so 30 gives a 30000 ms countdown
        // ticking once per second.
        timer = object : CountDownTimer(appInfo.break_time_in_seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29999 ms left shows as 29 seconds.
                val secondsLeft = millisUntilFinished / 1000
                binding.scratchTimerText.text = "Try Again In $secondsLeft Seconds"
            }

            override fun onFinish() {
                // The attempt is counted and the points are credited only when the countdown
                // finishes. If the activity is destroyed first, onDestroy finishes it at once.
                scratchAttempts = scratchAttempts + 1
                lastScratchAttempts = System.currentTimeMillis()
                addUserPoints(points)
                initUi()
                showMsg("$points Points Added")
                binding.scratchTimerText.visibility = View.GONE
                prepareForScratch()
                // reset restores the scratch layer so the newly picked value is hidden again.
                scratchoffController.reset()
                isTimerRunning = false
            }
        }.start()
        isTimerRunning = true
    }

    /**
     * Re-arms loadFurther and asks to show now; if no ad is ready yet, the listener set here shows
     * it once it loads.
     */
    private fun showSuccessAd() {
        loadFurther = true
        initInterstitialAds(true)
    }

    private fun initAds() {
        // Interstitial Ads
        initInterstitialAds(false)
    }

    private fun initInterstitialAds(showNow: Boolean, thingsToDo: Boolean = false, toDo: () -> Unit = {}) {
        if (!this::interstitialAd.isInitialized) {
            interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this)
        }
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                retryAttempt = 0.0
                // If the ad was not ready when requested, it is shown as soon as it loads, unless
                // an ad was hidden since the last showSuccessAd.
                if (showNow && loadFurther) {
                    interstitialAd.showAd()
                }
            }

            override fun onAdHidden(ad: MaxAd) {
                // Interstitial ad is hidden. Pre-load the next ad
                loadFurther = false
                interstitialAd.loadAd()
                if (thingsToDo) {
                    toDo()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(Math.min(6.0, retryAttempt)).toLong())
                // The retry runs on the main thread after that delay.
                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd.loadAd() }, delayMillis)
                if (thingsToDo) {
                    toDo()
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                // Interstitial ad failed to display. Load the next ad
                interstitialAd.loadAd()
                if (thingsToDo) {
                    toDo()
                }
            }
        })

        if (!interstitialAd.isReady) {
            interstitialAd.loadAd()
        }
        if (showNow) {
            interstitialAd.showAd()
        }
    }

}
