/*
 * Runs a timed multiplication quiz with a ten-attempt limit and AppLovin MAX banner and
 * interstitial ads. init loads appInfo, then draws a question, wires the buttons and starts the
 * ads. Each submission goes through checkAvailability. Before the last attempt it starts a break
 * countdown whose onFinish records the attempt, pays any reward and draws the next question. The
 * last attempt is recorded at once, and a dialog then closes the activity. appInfo must be set
 * before any click, timer or reward code runs, because every one of them reads it.
 */
package com.miterel.qccash.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.Const
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityMathMultiplicationBinding
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.db.getMathMulAttempts
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.setLastMathMulAttempts
import com.miterel.qccash.db.setMathMulAttempts
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.showAdInstructions
import com.miterel.qccash.utils.showMsg
import com.miterel.qccash.utils.showSuccessDialog
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MathMultiplicationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMathMultiplicationBinding
    private lateinit var appInfo: AppInfo
    /**
     * num1, num2 and mathRes stay -1 only until the first prepareMath call, which runs in init
     * before any click handler exists.
     */
    private var num1 = -1
    private var num2 = -1
    private lateinit var mathTxt:String
    private var mathRes = -1
    /**
     * Guards the lateinit timer and marks a break in progress. It is set after timer.start() and
     * cleared at the end of onFinish.
     */
    private var isTimerRunning = false
    private lateinit var timer:CountDownTimer


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMathMultiplicationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // timer is lateinit and unset until the first break starts. The flag keeps onDestroy from
        // touching it before then. A running break ends at once, keeping its attempt and points.
        if (isTimerRunning) {
            timer.cancel()
            timer.onFinish()
        }
        interstitialAd?.destroy()
        binding.bannerAdContainer.destroy()
    }

    private fun init() {
        startAnimation()
        // When getAppInfo returns null, none of the later steps run, so the screen has no
        // question, click handlers or ads.
        getAppInfo()?.let {
            appInfo = it
            updateBalanceUi()
            prepareMath()
            initOnClick()
            initAds()
        }
    }

    private fun updateBalanceUi() {
        binding.mathMultiplicationTotalPoints.setAnimationDuration(1500)
        // Each call restarts the counter animation from 0, so a refresh after a reward counts up
        // to the new total again.
        binding.mathMultiplicationTotalPoints.countAnimation(0, getTotalPoints())
        binding.mathMultiplicationTotalBalance.text = getRoundedBalance()
        // The stored count is shown before it is incremented, so a fresh user sees 0/10.
        binding.mathMultiplicationTotalAttempts.text = "ATTEMPTS ${getMathMulAttempts()}/10"
    }

    private fun prepareMath() {
        // random() on an empty range throws, so the constant range must hold at least one value.
        num1 = Const.MATH_QUIZ_RANDOM_NUM_RANGE.random()
        num2 = Const.MATH_QUIZ_RANDOM_NUM_RANGE.random()
        mathTxt = "$num1 * $num2 = ?"
        // The answer is kept separately from the text so the submit check compares integers: 7 and
        // 8 give "7 * 8 = ?" and a mathRes of 56.
        mathRes = num1 * num2
        binding.mathMultiplicationMathView.text = mathTxt
    }

    private fun initOnClick() {
        binding.mathMultiplicationCloseBtn.onClick {
            onBackPressed()
        }

        binding.mathMultiplicationSubmitBtn.onClick {
            if (binding.mathMultiplicationAnswerInput.text.isNullOrBlank()) {
                showMsg("Input Valid Answer")
                return@onClick
            }

            // toIntOrNull yields null for text that is not a number or is out of Int range, so
            // such input is treated as a wrong answer.
            if (binding.mathMultiplicationAnswerInput.text.toString().trim().toIntOrNull() == mathRes) {
                // The ad and checkAvailability run inside the success-dialog callback. A wrong
                // answer calls checkAvailability directly with false.
                showSuccessDialog("You Have Won ${appInfo.math_reward_points} Points!!") {
                    showSuccessAd()
                    checkAvailability(true)
                }
            } else {
                showMsg("Wrong Answer")
                checkAvailability(false)
            }

            // Blocks resubmission until the break's onFinish enables the button again. On the
            // final attempt the button stays disabled, and the dialog's OK button finishes the
            // activity.
            binding.mathMultiplicationSubmitBtn.isEnabled = false
            binding.mathMultiplicationAnswerInput.text?.clear()

        }
    }

    fun checkAvailability(success:Boolean) {
        // The tenth attempt is the last one; after it the quiz closes
        if (getMathMulAttempts() < 9) {
            startTimer(success)
        } else {
            showAdInstructions()

            // With no countdown on the last attempt, the attempt, its timestamp and any reward are
            // recorded here, mirroring onFinish.
            setMathMulAttempts(getMathMulAttempts() + 1)
            setLastMathMulAttempts(System.currentTimeMillis())
            binding.mathMultiplicationTotalAttempts.text = "ATTEMPTS ${getMathMulAttempts()}/10"

            if (success) {
                addUserPoints(appInfo.math_reward_points)
                updateBalanceUi()
                showMsg("${appInfo.math_reward_points} Points Added")
            }
            val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog).apply {
                // The dialog cannot be cancelled or dismissed by an outside touch, so OK, and with
                // it finish(), is the only way out.
                setCancelable(false)
                setTitle("Notice")
                setMessage("You have consumed all the math quiz attempts available for now. Please come back again" +
                        " to test your math skills further!!")
                setPositiveButton("OK") { _, _ ->
                    finish()
                }
            }
            builder.create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }

    /**
     * The attempt is counted and its reward granted only when the countdown finishes. If the
     * activity is destroyed first, onDestroy finishes it at once.
     */
    private fun startTimer(success:Boolean) {
        binding.mathMultiplicationTimerTextContainer.visibility = View.VISIBLE
        // Converts seconds to the CountDownTimer's milliseconds with a one-second tick; a
        // 30-second break is 30000 ms.
        val time = appInfo.break_time_in_seconds * 1000
        timer = object: CountDownTimer(time,1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2500 ms remaining shows as 2.
                binding.mathMultiplicationTimerText.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                setMathMulAttempts(getMathMulAttempts() + 1)
                setLastMathMulAttempts(System.currentTimeMillis())
                binding.mathMultiplicationTotalAttempts.text = "ATTEMPTS ${getMathMulAttempts()}/10"

                if (success) {
                    addUserPoints(appInfo.math_reward_points)
                    updateBalanceUi()
                    showMsg("${appInfo.math_reward_points} Points Added")
                }

                binding.mathMultiplicationTimerTextContainer.visibility = View.GONE
                prepareMath()
                binding.mathMultiplicationSubmitBtn.isEnabled = true
                // Clearing the flag stops onDestroy from calling onFinish a second time after a
                // natural finish.
                isTimerRunning = false
            }

        }

        timer.start()
        isTimerRunning = true
    }

    private fun startAnimation() {
        // The root layout's background must be an AnimationDrawable, or this cast throws.
        val animationDrawable = binding.mathMultiplicationRootLayout.background as AnimationDrawable
        animationDrawable.apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
            start()
        }
    }

    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Counts consecutive interstitial load failures to size the retry delay; a successful load
     * resets it to zero.
     */
    private var retryAttempt = 0.0
    /**
     * Lets onAdLoaded auto-show only after showSuccessAd. It is cleared once an ad is hidden, so
     * the reload that follows does not pop up by itself.
     */
    private var loadFurther = true

    fun showSuccessAd() {
        loadFurther = true
        // Calling this again replaces the listener with one whose showNow is true, so a load that
        // finishes later still shows the ad while loadFurther holds.
        initInterstitialAds(showNow = true)
    }

    private fun initAds() {
        initBannerAds()
        initInterstitialAds()
    }


    private fun initBannerAds() {
        binding.bannerAdContainer.apply {
            setListener(object : MaxAdViewAdListener {
                // The banner is visible with auto-refresh only while it has loaded or displayed.
                // Any failure or hide collapses it and stops refreshing.
                override fun onAdLoaded(ad: MaxAd?) {
                    visibility = View.VISIBLE
                    startAutoRefresh()
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                    visibility = View.VISIBLE
                    startAutoRefresh()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError?) {
                    visibility = View.GONE
                    stopAutoRefresh()
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    visibility = View.GONE
                    stopAutoRefresh()
                }

                override fun onAdHidden(ad: MaxAd?) {
                    visibility = View.GONE
                    stopAutoRefresh()
                }

                override fun onAdClicked(ad: MaxAd?) {
                }

                override fun onAdCollapsed(ad: MaxAd?) {
                }

                override fun onAdExpanded(ad: MaxAd?) {
                }
            })
            loadAd()
        }
    }

    private fun initInterstitialAds(showNow: Boolean = false, thingsToDo: Boolean = false, toDo: () -> Unit = {}) {
        if (interstitialAd == null) {
            interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this)
        }
        interstitialAd?.apply {
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd?) {
                    retryAttempt = 0.0
                    if (showNow) {
                        if (loadFurther) {
                            interstitialAd?.showAd()
                        }
                    }
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                }

                override fun onAdHidden(ad: MaxAd?) {
                    loadFurther = false
                    // A hidden ad is used up, so the next one is loaded right away.
                    interstitialAd?.loadAd()
                    if (thingsToDo) {
                        toDo()
                    }
                }

                override fun onAdClicked(ad: MaxAd?) {
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError?) {
                    // Retry with exponential backoff, capped at 2^6 seconds
                    retryAttempt++
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
                    // The third consecutive failure waits 2^3 = 8 s; from the sixth on, each wait
                    // is 64 s. The main-looper handler runs the reload on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({ interstitialAd?.loadAd() }, delayMillis)
                    if (thingsToDo) {
                        toDo()
                    }
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    interstitialAd?.loadAd()
                    if (thingsToDo) {
                        toDo()
                    }
                }
            })

            // A load starts only when no ad is ready, so repeated calls do not restart a load that
            // has already finished.
            if (!isReady) {
                loadAd()
            }

            if (showNow) {
                interstitialAd?.showAd()
            }
        }
    }
}
