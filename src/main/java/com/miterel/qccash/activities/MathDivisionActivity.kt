/*
 * Runs a timed division quiz. Each round shows a random number divided by 5, checks the typed
 * whole-number answer, and then either starts a break countdown or ends the session once enough
 * attempts are used. The attempt counter, points and app settings are shared through the db
 * package. The attempt count and any reward are applied when a break finishes or, on the final
 * attempt, right away. A correct answer also triggers an interstitial ad, whose single instance is
 * created lazily, reloaded after each display and retried with backoff when loading fails, while a
 * banner shows or hides itself from its own callbacks.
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
import com.miterel.qccash.databinding.ActivityMathDivisionBinding
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.lastMathDivAttempts
import com.miterel.qccash.db.mathDivAttempts
import com.miterel.qccash.db.totalPoints
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.showAdInstructions
import com.miterel.qccash.utils.showMsg
import com.miterel.qccash.utils.showSuccessDialog
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MathDivisionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMathDivisionBinding
    private lateinit var interstitialAd: MaxInterstitialAd
    private lateinit var appInfo: AppInfo
    private lateinit var timer: CountDownTimer

    /**
     * num1 and num2 hold the current operands, mathTxt the text shown and mathRes the expected
     * answer; prepareMath resets all four together.
     */
    private var num1 = -1
    private var num2 = -1
    private var mathTxt = ""
    private var mathRes = -1
    /**
     * loadFurther lets a freshly loaded interstitial show by itself. showSuccessAd sets it and
     * onAdHidden clears it, so the reload after a display waits for the next win.
     */
    private var loadFurther = true
    /**
     * True only between startTimer and that timer's onFinish.
     */
    private var isTimerRunning = false

    /**
     * Counts interstitial load failures in a row; a successful load resets it to zero, and it is
     * the exponent of the retry delay.
     */
    private var retryAttempt = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMathDivisionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is lateinit and only assigned in startTimer, so this flag also stops cancel()
        // from touching an unassigned property. A running break ends at once, keeping its attempt
        // and points.
        if (isTimerRunning) {
            timer.cancel()
            timer.onFinish()
        }
        // The interstitial exists only if init found appInfo and ran initAds.
        if (::interstitialAd.isInitialized) interstitialAd.destroy()
        binding.bannerAdContainer.destroy()
    }

    private fun init() {
        startAnimation()
        // Everything after the animation needs appInfo. If the db has none, the screen shows only
        // the animated background, with no question, click handlers or ads, and appInfo stays
        // unassigned.
        com.miterel.qccash.db.appInfo?.let {
            appInfo = it
            updateBalanceUi()
            prepareMath()
            initOnClick()
            initAds()
        }
    }

    private fun updateBalanceUi() {
        with(binding) {
            mathDivisionTotalPoints.setAnimationDuration(1500L)
            // Counts up from 0 to the current total on every call, so each reward replays the full
            // 1.5-second animation.
            mathDivisionTotalPoints.countAnimation(0, totalPoints)
            mathDivisionTotalBalance.text = getRoundedBalance()
            mathDivisionTotalAttempts.text = "ATTEMPTS ${mathDivAttempts}/10"
            // Turns the submit button back on after the click handler turned it off following an
            // answer.
            mathDivisionSubmitBtn.isEnabled = true
        }
    }

    private fun prepareMath() {
        num1 = Const.MATH_DIV_QUIZ_RANDOM_NUM_RANGE.random()
        // The divisor is fixed and integer division truncates. For num1 = 23 the expected answer
        // is 23 / 5 = 4, so typing 4 is correct.
        num2 = 5
        mathTxt = "$num1 / $num2 = ?"
        mathRes = num1 / num2
        binding.mathDivisionMathView.text = mathTxt
    }

    private fun initOnClick() {
        with(binding) {
            mathDivisionCloseBtn.onClick { onBackPressed() }
            mathDivisionSubmitBtn.onClick {
                if (mathDivisionAnswerInput.text.isNullOrBlank()) {
                    showMsg("Input Valid Answer")
                } else {
                    // The input is trimmed and parsed as an Int. Text such as "4.6" or "4.0"
                    // parses to null, so it counts as a wrong answer rather than invalid input.
                    if (mathDivisionAnswerInput.text.toString().trim().toIntOrNull() != mathRes) {
                        showMsg("Wrong Answer")
                        checkAvailability(false)
                    } else {
                        // The ad and checkAvailability run only after the user closes the success
                        // dialog.
                        showSuccessDialog("You Have Won ${appInfo.math_reward_points} Points!!") {
                            // Attempt 4 skips the ad here because the notice in checkAvailability
                            // shows it for that attempt.
                            if (mathDivAttempts != 4) {
                                showSuccessAd()
                            }
                            checkAvailability(true)
                        }
                    }
                    // These run as soon as the answer is judged, before any dialog callback. The
                    // button stays off until the break ends or updateBalanceUi runs again.
                    mathDivisionSubmitBtn.isEnabled = false
                    mathDivisionAnswerInput.text?.clear()
                }
            }
        }
    }

    /**
     * Chooses what follows an answer from the attempt count before this answer is counted. success
     * is passed along so the reward is credited at the same moment the attempt is counted.
     */
    private fun checkAvailability(success: Boolean) {
        when {
            // Attempts 0 to 8 lead to a break. Attempt 4 first needs the notice to be confirmed,
            // which shows an ad, and the others go straight to the timer. Attempt 9 and above
            // end the session.
            mathDivAttempts < 9 -> {
                when {
                    mathDivAttempts != 4 -> {
                        startTimer(success)
                    }

                    else -> {
                        val message =
                            "আপনাকে অবশ্যই বর্তমানে লোড হওয়া বিজ্ঞপ্তিটা সম্পূর্ণ দেখতে হবে এবং বিজ্ঞপ্তিটা শেষ হওয়ার পর অ্যাপটি ইনস্টল করতে হবে। অন্যথায় আপনি কোনো আর্নিং পাবেন না।"

                        AlertDialog.Builder(this, R.style.RoundCornersDialog)
                            .apply {
                                setCancelable(false)
                                setTitle("গুরুত্বপূর্ণ বার্তা")
                                setMessage(message)
                                // The ad and the break start only when the user taps this button,
                                // since the dialog cannot be dismissed any other way.
                                setPositiveButton("ওকে") { _, _ ->
                                    showSuccessAd()
                                    startTimer(success)
                                }
                                create().apply {
                                    setCanceledOnTouchOutside(false)
                                    show()
                                }
                            }
                    }
                }
            }
            else -> {
                // On the final attempt there is no break, and the attempt and any reward are
                // applied at once. For example, a count of 9 becomes 10 and the label reads
                // "ATTEMPTS 10/10". The notice can then only be closed by finishing the activity.
                showAdInstructions()
                mathDivAttempts++
                lastMathDivAttempts = System.currentTimeMillis()
                binding.mathDivisionTotalAttempts.text = "ATTEMPTS ${mathDivAttempts}/10"
                if (success) {
                    addUserPoints(appInfo.math_reward_points)
                    updateBalanceUi()
                    showMsg("${appInfo.math_reward_points} Points Added")
                }
                val message =
                    "You have consumed all the math quiz attempts available for now. Please come back again to test your math skills further!!"

                AlertDialog.Builder(this, R.style.RoundCornersDialog)
                    .apply {
                        setCancelable(false)
                        setTitle("Notice")
                        setMessage(message)
                        setPositiveButton("OK") { _, _ ->
                            finish()
                        }
                        create().apply {
                            setCanceledOnTouchOutside(false)
                            show()
                        }
                    }

            }
        }
    }

    private fun startTimer(success: Boolean) {
        binding.mathDivisionTimerTextContainer.visibility = View.VISIBLE
        // Ticks every second for break_time_in_seconds. onTick shows whole seconds left,
        // truncated, so 29,500 ms remaining reads 29.
        timer = object : CountDownTimer(appInfo.break_time_in_seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.mathDivisionTimerText.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                // The attempt is counted and any reward credited only when the break ends; leaving
                // during the countdown ends it at once.
                mathDivAttempts++
                lastMathDivAttempts = System.currentTimeMillis()
                binding.mathDivisionTotalAttempts.text = "ATTEMPTS ${mathDivAttempts}/10"
                if (success) {
                    addUserPoints(appInfo.math_reward_points)
                    updateBalanceUi()
                    showMsg("${appInfo.math_reward_points} Points Added")
                }
                binding.mathDivisionTimerTextContainer.visibility = View.GONE
                // A new question is drawn only after the break, so the answered one stays on
                // screen during the countdown.
                prepareMath()
                binding.mathDivisionSubmitBtn.isEnabled = true
                isTimerRunning = false
            }

        }.start()
        isTimerRunning = true
    }

    private fun startAnimation() {
        // Precondition: the root layout's background must be an AnimationDrawable, or this cast
        // throws.
        with(binding.mathDivisionRootLayout.background as AnimationDrawable) {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
            start()
        }
    }

    private fun showSuccessAd() {
        // Re-arms auto-show so the next loaded interstitial is displayed even if an earlier one
        // was hidden.
        loadFurther = true
        initInterstitialAds(true)
    }

    private fun initAds() {
        initBannerAds()
        initInterstitialAds(false)
    }

    private fun initBannerAds() {
        with(binding.bannerAdContainer) {
            setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(ad: MaxAd) {}
                override fun onAdCollapsed(ad: MaxAd) {}
                override fun onAdLoaded(ad: MaxAd) {
                    visibility = View.VISIBLE
                    startAutoRefresh()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    visibility = View.GONE
                    stopAutoRefresh()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    visibility = View.VISIBLE
                    startAutoRefresh()
                }

                override fun onAdHidden(ad: MaxAd) {
                    visibility = View.GONE
                    stopAutoRefresh()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    visibility = View.GONE
                    stopAutoRefresh()
                }

                override fun onAdClicked(ad: MaxAd) {}

            })
            loadAd()
        }
    }

    private fun initInterstitialAds(
        showNow: Boolean,
        thingsToDo: Boolean = false,
        toDo: () -> Unit = {}
    ) {
        if (!::interstitialAd.isInitialized) {
            // Created once and reused; later calls only swap the listener and reload.
            interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this)
        }
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0.0
                // With showNow, the ad appears once it loads, unless an ad has been hidden since
                // the last showSuccessAd.
                if (showNow && loadFurther) {
                    interstitialAd.showAd()
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // The first failure waits 2^1 = 2 s, the third 2^3 = 8 s, and the sixth and later
                // 2^6 = 64 s.
                retryAttempt++
                // Exponential backoff, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    2.0.pow(min(6.0, retryAttempt)).toLong()
                )
                // The retry is posted to the main looper, so it runs on the UI thread after the
                // delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    interstitialAd.loadAd()
                }, delayMillis)
                if (thingsToDo) {
                    toDo.invoke()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {
                // Clearing this stops the replacement loaded next from showing by itself when its
                // onAdLoaded fires.
                loadFurther = false
                interstitialAd.loadAd()
                if (thingsToDo) {
                    toDo.invoke()
                }
            }

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                interstitialAd.loadAd()
                if (thingsToDo) {
                    toDo.invoke()
                }
            }

        })
        // Loads only when no ad is ready. With showNow, an ad that is already loaded is shown at
        // once, and one still loading is shown from onAdLoaded.
        if (!interstitialAd.isReady) {
            interstitialAd.loadAd()
        }
        if (showNow) {
            interstitialAd.showAd()
        }
    }
}
