/*
 * Runs a timed addition quiz that pays reward points, with banner and interstitial ads around it.
 * Setup reads the saved app info, shows a sum, wires the buttons and preloads ads. A submitted
 * answer goes to checkAvailability, which either starts a break timer or, on the tenth attempt,
 * credits the answer and closes the screen. The attempt count and points change only when a break
 * timer finishes or on that final attempt, through the shared mathAddAttempts and
 * lastMathAddAttempts values. isTimerRunning tells onDestroy whether a break is pending, and
 * loadFurther decides whether a freshly loaded interstitial is shown.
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
import com.miterel.qccash.databinding.ActivityMathAdditionBinding
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.appInfo as savedAppInfo
import com.miterel.qccash.db.lastMathAddAttempts
import com.miterel.qccash.db.mathAddAttempts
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

class MathAdditionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMathAdditionBinding
    private lateinit var appInfo: AppInfo
    private lateinit var mathTxt: String
    /**
     * These stay -1 until prepareMath draws the first question.
     */
    private var num1 = -1
    private var num2 = -1
    private var mathRes = -1
    private lateinit var timer: CountDownTimer
    private var isTimerRunning: Boolean = false
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * Counts consecutive interstitial load failures and is reset on a successful load; it is a
     * Double so it feeds pow directly.
     */
    private var retryAttempt = 0.0
    /**
     * True while a requested interstitial should be shown as soon as it loads; it is cleared once
     * an ad is hidden, so the reload that follows stays in the background.
     */
    private var loadFurther = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMathAdditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag guards the lateinit timer, which exists only after the first startTimer call.
        // Cancelling a finished timer is skipped because onFinish clears the flag. A break still
        // running ends at once, so its attempt and points are kept.
        if (isTimerRunning) {
            timer.cancel()
            timer.onFinish()
        }
        // The interstitial exists only after initAds, which is skipped when app info is missing.
        if (::interstitialAd.isInitialized) interstitialAd.destroy()
        binding.bannerAdContainer.destroy()
    }

    private fun init() {
        startAnimation()
        // Without saved app info only the background animation runs: no question, buttons or ads
        // are set up.
        appInfo = savedAppInfo ?: return
        updateBalanceUi()
        prepareMath()
        initOnClick()
        initAds()
    }

    private fun updateBalanceUi() {
        binding.mathAdditionTotalPoints.setAnimationDuration(1500L)
        // Counts up from 0 to the stored total over 1.5 seconds on every call, and also re-enables
        // submit.
        binding.mathAdditionTotalPoints.countAnimation(0, totalPoints)
        binding.mathAdditionTotalBalance.setText(getRoundedBalance())
        binding.mathAdditionTotalAttempts.setText("ATTEMPTS $mathAddAttempts/10")
        binding.mathAdditionSubmitBtn.isEnabled = true
    }

    private fun prepareMath() {
        num1 = Const.MATH_QUIZ_RANDOM_NUM_RANGE.random()
        num2 = Const.MATH_QUIZ_RANDOM_NUM_RANGE.random()
        mathTxt = "$num1 + $num2 = ?"
        // The expected answer is kept as an Int; for example 7 and 12 give the text "7 + 12 = ?"
        // and mathRes 19.
        mathRes = num1 + num2
        binding.mathAdditionMathView.text = mathTxt
    }

    private fun initOnClick() {
        binding.mathAdditionCloseBtn.onClick {
            onBackPressed()
        }

        binding.mathAdditionSubmitBtn.onClick {
            // Blank input uses no attempt and leaves the button enabled.
            if (binding.mathAdditionAnswerInput.text.isNullOrBlank()) {
                showMsg("Input Valid Answer")
            } else {
                // The input is known not to be blank here; a non-numeric or out-of-range value
                // parses to null and counts as a wrong answer.
                if (binding.mathAdditionAnswerInput.text.toString().trim().toIntOrNull() != mathRes) {
                    showMsg("Wrong Answer")
                    checkAvailability(false)
                } else {
                    showSuccessDialog(
                        "You Have Won ${appInfo.math_reward_points} Points!!"
                    ) {
                        // At count 4 the notice dialog in checkAvailability shows the ad from its
                        // button, so skipping it here gives one ad per correct answer.
                        if (mathAddAttempts != 4) {
                            showSuccessAd()
                        }
                        checkAvailability(true)
                    }
                }
                // Disabling submit after every graded answer blocks a second submission during the
                // break; onFinish enables it again.
                binding.mathAdditionSubmitBtn.isEnabled = false
                binding.mathAdditionAnswerInput.text?.clear()
            }
        }
    }

    /**
     * mathAddAttempts counts attempts finished before this one, so values 0 to 8 lead to a break
     * and 9 marks the tenth and last attempt. For example, a correct answer at count 9 is credited
     * at once, the count becomes 10 and the screen closes after OK.
     */
    fun checkAvailability(success: Boolean) {
        if (mathAddAttempts < 9) {
            // At count 4 a non-cancelable notice must be confirmed first; its button shows an
            // interstitial and only then starts the break.
            if (mathAddAttempts == 4) {
                val dialogBuilder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
                dialogBuilder.setCancelable(false)
                //AlertDialogs
                dialogBuilder.setTitle("গুরুত্বপূর্ণ বার্তা")
                dialogBuilder.setMessage("\u0986\u09aa\u09a8\u09be\u0995\u09c7 \u0985\u09ac\u09b6\u09cd\u09af\u0987 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u09c7 \u09b2\u09cb\u09a1 \u09b9\u0993\u09df\u09be \u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf\u099f\u09be \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09a6\u09c7\u0996\u09a4\u09c7 \u09b9\u09ac\u09c7 \u098f\u09ac\u0982 \u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf\u099f\u09be \u09b6\u09c7\u09b7 \u09b9\u0993\u09df\u09be\u09b0 \u09aa\u09b0 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u0987\u09a8\u09b8\u09cd\u099f\u09b2 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u0985\u09a8\u09cd\u09af\u09a5\u09be\u09df \u0986\u09aa\u09a8\u09bf \u0995\u09cb\u09a8\u09cb \u0986\u09b0\u09cd\u09a8\u09bf\u0982 \u09aa\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964")
                dialogBuilder.setPositiveButton("ওকে") { _, _ ->
                    showSuccessAd()
                    startTimer(success)
                }
                val alertDialog = dialogBuilder.create()
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
            } else {
                startTimer(success)
            }
        } else {
           // The final attempt skips the break timer and applies the same count, timestamp and
           // credit steps as onFinish directly.
           showAdInstructions()
            mathAddAttempts += 1
            lastMathAddAttempts = System.currentTimeMillis()
            binding.mathAdditionTotalAttempts.setText("ATTEMPTS ${mathAddAttempts}/10")

            if (success) {
                addUserPoints(appInfo.math_reward_points)
                updateBalanceUi()
                showMsg("${appInfo.math_reward_points} Points Added")
            }
            val dialogBuilder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
            dialogBuilder.setCancelable(false)
            //AlertDialogs
            dialogBuilder.setTitle("Notice")
            dialogBuilder.setMessage("You have consumed all the math quiz attempts available for now. Please come back again to test your math skills further!!")
            // Since back and outside touches cannot dismiss this dialog, OK is the only way out of
            // it, and it closes the activity.
            dialogBuilder.setPositiveButton("OK") { _, _ ->
                finish()
            }
            val alertDialog = dialogBuilder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }
    }

    private fun startTimer(success: Boolean) {
        binding.mathAdditionTimerTextContainer.visibility = View.VISIBLE
        // Each break builds a new timer and replaces the field, so only the latest one can be
        // cancelled from onDestroy. Ticks come every second; with break_time_in_seconds at 30 the
        // timer runs for 30,000 ms.
        timer = object : CountDownTimer(appInfo.break_time_in_seconds * 1000L, 1000) {
            override fun onFinish() {
                // The attempt is counted and points are credited only here, after the full break.
                // Leaving the screen during the cooldown ends the break at once in onDestroy.
                mathAddAttempts += 1
                lastMathAddAttempts = System.currentTimeMillis()
                binding.mathAdditionTotalAttempts.setText("ATTEMPTS ${mathAddAttempts}/10")

                if (success) {
                    addUserPoints(appInfo.math_reward_points)
                    updateBalanceUi()
                    showMsg("${appInfo.math_reward_points} Points Added")
                }
                binding.mathAdditionTimerTextContainer.visibility = View.GONE
                // A new question is drawn only after the break, so the old sum stays visible while
                // the countdown runs.
                prepareMath()
                binding.mathAdditionSubmitBtn.isEnabled = true
                isTimerRunning = false
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 29,400 ms shows 29.
                binding.mathAdditionTimerText.text = (millisUntilFinished / 1000).toString()
            }

        }
        timer.start()
        isTimerRunning = true
    }

    private fun startAnimation() {
        //Animation Init
        val animationDrawable: AnimationDrawable =
            binding.mathAdditionRootLayout.background as AnimationDrawable
        // Enter Fade Duration of the animation
        animationDrawable.setEnterFadeDuration(10)
        // Exit Fade Duration of the animation
        animationDrawable.setExitFadeDuration(5000)
        animationDrawable.start()
    }

    fun showSuccessAd(){
        // Re-arming loadFurther lets the next onAdLoaded show the ad if it was not ready yet; the
        // listener is reinstalled with showNow set to true.
        loadFurther = true
        initInterstitialAds(true)
    }

    private fun initAds() {
        initBannerAds()
        initInterstitialAds(false)
    }

    private fun initBannerAds() {
        val bannerAdContainer = binding.bannerAdContainer
        // The banner is visible and auto-refreshing only between a load or display and a hide or
        // failure.
        bannerAdContainer.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {

            }

            override fun onAdCollapsed(ad: MaxAd) {

            }

            override fun onAdLoaded(ad: MaxAd) {
                bannerAdContainer.visibility = View.VISIBLE
                bannerAdContainer.startAutoRefresh();
            }

            override fun onAdDisplayed(ad: MaxAd) {
                bannerAdContainer.visibility = View.VISIBLE
                bannerAdContainer.startAutoRefresh();
            }

            override fun onAdHidden(ad: MaxAd) {
                bannerAdContainer.visibility = View.GONE
                bannerAdContainer.stopAutoRefresh();
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                bannerAdContainer.visibility = View.GONE
                bannerAdContainer.stopAutoRefresh();
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                bannerAdContainer.visibility = View.GONE;
                bannerAdContainer.stopAutoRefresh();
            }


        })
        bannerAdContainer.loadAd()
    }

        private fun initInterstitialAds(showNow: Boolean, thingsToDo: Boolean = false, toDo:()->Unit = {}) {
            if(!::interstitialAd.isInitialized){
                interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this)
            }
            interstitialAd.setListener(object : MaxAdListener{
                override fun onAdLoaded(ad: MaxAd) {
                    retryAttempt = 0.0;
                    if (showNow){
                        // Both flags must hold: showNow comes from the call that installed this
                        // listener, and loadFurther turns false after the first hide, so the
                        // reload started in onAdHidden is not shown.
                        if (loadFurther){
                            interstitialAd.showAd()
                        }
                    }
                }

                override fun onAdDisplayed(ad: MaxAd) {

                }

                override fun onAdHidden(ad: MaxAd) {
                    loadFurther = false
                    interstitialAd.loadAd()
                    if (thingsToDo){
                        toDo()
                    }
                }

                override fun onAdClicked(ad: MaxAd) {
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Interstitial ad failed to load
                    // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

                    retryAttempt++;
                    // A retryAttempt of 1 waits 2 seconds, 3 waits 8 seconds, and 6 or more stays
                    // at 64 seconds.
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong());

                    // The retry is posted to the main looper so loadAd runs on the main thread.
                    Handler( Looper.getMainLooper() ).postDelayed(
                            Runnable { interstitialAd.loadAd() }, delayMillis
                    )
                    if (thingsToDo){
                        toDo()
                    }
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    interstitialAd.loadAd()
                    if (thingsToDo){
                        toDo()
                    }
                }
            })
            // An ad that is already loaded is not reloaded; otherwise the load starts here and
            // onAdLoaded may show it later.
            if (!interstitialAd.isReady){
                interstitialAd.loadAd()
            }

            if (showNow){
                // When showNow is true a show is also requested right away, for the case where an
                // ad is already ready.
                interstitialAd.showAd()
            }
        }
    }
