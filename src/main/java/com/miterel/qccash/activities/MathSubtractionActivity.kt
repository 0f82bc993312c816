/*
 * Runs a subtraction quiz screen: it loads app settings, shows a random subtraction, checks the
 * typed answer and, after a countdown break, records the attempt and credits reward points when
 * the answer was right. A click on submit disables the button until the break timer's onFinish
 * counts the attempt, awards points and prepares the next sum, so only one question is live at a
 * time. Once the stored attempt count reaches nine, the next answer is counted at once and a
 * dialog that cannot be cancelled closes the screen. Banner and interstitial ads run beside this
 * flow; a correct answer triggers an interstitial whose listener decides whether a freshly loaded
 * ad is shown.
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
import com.miterel.qccash.databinding.ActivityMathSubtractionBinding
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.db.getMathSubAttempts
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.setLastMathSubAttempts
import com.miterel.qccash.db.setMathSubAttempts
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.showAdInstructions
import com.miterel.qccash.utils.showMsg
import com.miterel.qccash.utils.showSuccessDialog
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MathSubtractionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMathSubtractionBinding
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * Counts consecutive interstitial load failures; it is a Double so it can feed pow directly,
     * and any successful load resets it to zero.
     */
    private var retryAttempt = 0.0

    private lateinit var timer: CountDownTimer
    /**
     * True from start() until onFinish, so onDestroy can tell whether a break is still pending.
     */
    private var isTimerRunning = false

    /**
     * These hold -1 only until the first prepareMath call; mathRes is the value a typed answer
     * must equal.
     */
    private var num1 = -1
    private var num2 = -1
    private lateinit var mathTxt: String
    private var mathRes = -1

    private lateinit var appInfo: AppInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMathSubtractionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running break ends at once, keeping its attempt and points.
        if (isTimerRunning) {
            timer.cancel()
            timer.onFinish()
        }
        // The interstitial is created lazily in initInterstitialAds, so it does not exist if app
        // info was never found.
        if (::interstitialAd.isInitialized) interstitialAd.destroy()
        binding.bannerAdContainer.destroy()
    }

    private fun init() {
        startAnimation()
        // Everything after the animation depends on appInfo; if getAppInfo returns null, the
        // lateinit stays unset and no quiz, listeners or ads are set up.
        getAppInfo()?.let {
            this.appInfo = it

            // update UI
            updateBalanceUi()

            // prepare math
            prepareMath()

            // on click listeners
            initOnClick()

            //init ads
            initAds()
        }
    }

    private fun updateBalanceUi() {
        binding.mathSubtractionTotalPoints.setAnimationDuration(1500)
        binding.mathSubtractionTotalPoints.countAnimation(0, getTotalPoints())
        binding.mathSubtractionTotalBalance.text = getRoundedBalance()
        binding.mathSubtractionTotalAttempts.text = "ATTEMPTS ${getMathSubAttempts()}/10"
    }

    private fun prepareMath() {
        num1 = Const.MATH_QUIZ_RANDOM_NUM_RANGE.random()
        num2 = Const.MATH_QUIZ_RANDOM_NUM_RANGE.random()

        mathTxt = "$num1 - $num2 = ?"
        // If the range lets num2 exceed num1, the result is negative, e.g. 3 - 7 gives -4, which
        // toIntOrNull accepts when typed as "-4".
        mathRes = num1 - num2

        binding.mathSubtractionMathView.text = mathTxt
    }

    private fun initOnClick() {
        binding.mathSubtractionCloseBtn.onClick {
            onBackPressed()
        }

        binding.mathSubtractionSubmitBtn.onClick {
            if (binding.mathSubtractionAnswerInput.text.isNullOrBlank()) {
                showMsg("Input Valid Answer")
                return@onClick
            }

            // The blank check above rules out empty input only; non-numeric text such as "-" or
            // "1.5" parses to null and counts as a wrong answer.
            if (binding.mathSubtractionAnswerInput.text.toString().trim().toIntOrNull() == mathRes) {
                // A right answer defers showSuccessAd and checkAvailability to the lambda given to
                // showSuccessDialog, while a wrong answer starts the break flow at once.
                showSuccessDialog("You Have Won ${appInfo.math_reward_points} Points!!") {
                    showSuccessAd()
                    checkAvailability(true)
                }
            } else {
                showMsg("Wrong Answer")
                checkAvailability(false)
            }

            // This runs for both outcomes; only the timer's onFinish enables the button again,
            // which blocks a second submit on the same sum.
            binding.mathSubtractionSubmitBtn.isEnabled = false
            binding.mathSubtractionAnswerInput.text?.clear()
        }
    }

    fun showSuccessAd() {
        // Re-arms auto-showing, since onAdHidden clears this flag after each displayed
        // interstitial.
        loadFurther = true
        initInterstitialAds(true)
    }

    fun checkAvailability(success: Boolean) {
        // Attempts below nine go through a break; e.g. a stored 8 starts the timer and becomes 9
        // when it ends, so the next answer takes the else branch, is counted as the tenth and ends
        // the session.
        if (getMathSubAttempts() < 9) {
            startTimer(success)
        } else {
            showAdInstructions()

            // Same bookkeeping as the timer's onFinish, done without waiting because the screen is
            // about to close.
            setMathSubAttempts(getMathSubAttempts() + 1)
            setLastMathSubAttempts(System.currentTimeMillis())
            binding.mathSubtractionTotalAttempts.text = "ATTEMPTS ${getMathSubAttempts()}/10"
            if (success) {
                addUserPoints(appInfo.math_reward_points)
                updateBalanceUi()
                showMsg("${appInfo.math_reward_points} Points Added")
            }

            AlertDialog.Builder(this, R.style.RoundCornersDialog)
                .apply {
                    setCancelable(false)
                    setTitle("Notice")
                    setMessage("You have consumed all the math quiz attempts available for now. Please come back again to test your math skills further!!")
                    setPositiveButton("OK") { _, _ ->
                        finish()
                    }
                }.create().apply {
                    // Neither back nor an outside touch can dismiss it, so OK, which finishes the
                    // activity, is the only way out.
                    setCanceledOnTouchOutside(false)
                }.show()
        }
    }

    private fun startTimer(success: Boolean) {
        binding.mathSubtractionTimerTextContainer.visibility = View.VISIBLE
        // E.g. 30 seconds gives 30000 ms with a tick each second; the label shows whole seconds
        // left, using integer division.
        val timeToWait: Long = appInfo.break_time_in_seconds * 1000
        timer = object : CountDownTimer(timeToWait, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.mathSubtractionTimerText.text = "${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                //update attempts count and update the UI
                setMathSubAttempts(getMathSubAttempts() + 1)
                setLastMathSubAttempts(System.currentTimeMillis())
                binding.mathSubtractionTotalAttempts.text = "ATTEMPTS ${getMathSubAttempts()}/10"

                if (success) {
                    addUserPoints(appInfo.math_reward_points)
                    updateBalanceUi()
                    showMsg("${appInfo.math_reward_points} Points Added")
                }

                binding.mathSubtractionTimerTextContainer.visibility = View.GONE

                // prepare another math
                prepareMath()

                binding.mathSubtractionSubmitBtn.isEnabled = true
                isTimerRunning = false
            }
        }.start()
        isTimerRunning = true
    }

    private fun startAnimation() {
        // The cast throws if the root layout's background is not an AnimationDrawable.
        val drawable = binding.mathSubtractionRootLayout.background as AnimationDrawable
        drawable.setEnterFadeDuration(10)
        drawable.setExitFadeDuration(5000)
        drawable.start()
    }

    // Ads
    private fun initAds() {
        initBannerAds()
        initInterstitialAds()
    }

    private fun initBannerAds() {
        val bannerAd = binding.bannerAdContainer
        // The banner is visible with auto refresh while an ad loads or displays; it is hidden with
        // refresh stopped when the ad hides or fails.
        bannerAd.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(maxAd: MaxAd) {}

            override fun onAdCollapsed(maxAd: MaxAd) {}

            override fun onAdLoaded(maxAd: MaxAd) {
                bannerAd.visibility = View.VISIBLE
                bannerAd.startAutoRefresh()
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                bannerAd.visibility = View.VISIBLE
                bannerAd.startAutoRefresh()
            }

            override fun onAdHidden(maxAd: MaxAd) {
                bannerAd.visibility = View.GONE
                bannerAd.stopAutoRefresh()
            }

            override fun onAdClicked(maxAd: MaxAd) {}

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                bannerAd.visibility = View.GONE
                bannerAd.stopAutoRefresh()
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                bannerAd.visibility = View.GONE
                bannerAd.stopAutoRefresh()
            }
        })
        bannerAd.loadAd()
    }

    private var loadFurther = true
    /**
     * Creates the interstitial once but replaces its listener on every call, so the latest showNow
     * and thingsToDo values govern all later callbacks.
     */
    private fun initInterstitialAds(showNow: Boolean = false, thingsToDo: Boolean = false, toDo: () -> Unit = {}) {
        if (!::interstitialAd.isInitialized) {
            interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this)
        }

        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                // Reset retry attempt
                retryAttempt = 0.0
                // With loadFurther, only the first load after a success auto-shows; onAdHidden
                // clears the flag so the preloaded next ad waits.
                if (showNow && loadFurther) {
                    interstitialAd.showAd()
                }
            }

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays up to a maximum delay of 64 seconds
                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

                // The retry is posted on the main looper, so loadAd runs on the UI thread.
                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd.loadAd() }, delayMillis)
                if (thingsToDo) toDo()
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                // Interstitial ad failed to display; load the next ad
                interstitialAd.loadAd()
                if (thingsToDo) toDo()
            }

            override fun onAdDisplayed(maxAd: MaxAd) {}

            override fun onAdClicked(maxAd: MaxAd) {}

            override fun onAdHidden(maxAd: MaxAd) {
                // Interstitial ad is hidden. Pre-load the next ad
                loadFurther = false
                interstitialAd.loadAd()
                if (thingsToDo) toDo()
            }
        })

        // Load the first ad
        if (!interstitialAd.isReady) interstitialAd.loadAd()
        // With showNow, the show call is made right away; if the ad is not ready yet, onAdLoaded
        // shows it later while loadFurther is still true.
        if (showNow) interstitialAd.showAd()
    }
}
