package com.miterel.qccash.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.Const
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityQuizBinding
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.db.getRandomQuestion
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.quizAttempts
import com.miterel.qccash.db.setLastQuizAttempts
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.models.Quiz
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.setLightStatusBar
import com.miterel.qccash.utils.showAdInstructions
import com.miterel.qccash.utils.showMsg
import com.miterel.qccash.utils.showSuccessDialog
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class QuizActivity : AppCompatActivity() {
    private lateinit var binding: ActivityQuizBinding
    private lateinit var quiz: Quiz
    private lateinit var timer: CountDownTimer
    private lateinit var appInfo: AppInfo
    private var interstitialAd: MaxInterstitialAd? = null
    private var retryAttempt = 0.0
    private var loadFurther = true

    private var isTimerRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightStatusBar()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad goes first, so a break ended below asks a destroyed ad and shows none.
        interstitialAd?.destroy()
        // The timer is lateinit and may never have been assigned, so it is cancelled only while
        // one is running; that break then ends at once, keeping its attempt and points.
        if (isTimerRunning){ timer.cancel(); timer.onFinish() }
    }

    private fun init(){
        // Without saved app info, init stops here: no question, options or ads are set up.
        appInfo = getAppInfo() ?: return

        // Ten attempts per round, matching the "/10" labels and the limit in checkAvailability.
        binding.quizAttemptsProgress.max = Const.QUIZ_TOTAL_ATTEMPTS

        initInterstitialAds(true)

        updateBalanceUi()
        prepareQuiz()
        initOnClick()
        initAds()
    }

    private fun updateBalanceUi() {
        binding.quizTotalPoints.setAnimationDuration(2000)
        // The counter animates up from 0 to the stored total over 2 seconds on every refresh.
        binding.quizTotalPoints.countAnimation(0, getTotalPoints())
        binding.quizTotalBalance.text = getRoundedBalance()
    }

    private fun prepareQuiz(){
        quiz = getRandomQuestion()
        initUi()
    }

    private fun initUi() = with(binding) {
        quizQuestionView.text = quiz.question
        quizOp1View.text = quiz.op1
        quizOp2View.text = quiz.op2
        quizOp3View.text = quiz.op3
        quizOp4View.text = quiz.op4

        quizAttemptsProgress.progress = quizAttempts
        quizAttemptsCount.text = "$quizAttempts/10"
    }

    private fun initOnClick() = with(binding) {
        quizBackBtn.onClick { onBackPressed() }

        quizOp1View.onClick {
            initInterstitialAds(true)
            // Options are disabled at once so a second tap can't be scored against the same
            // question.
            disableOptions()
            if (quiz.answer == 1){
                showSuccessDialog("You Have Won 50 Points!!") {
                    showSuccessAd()
                    checkAvailability()
                }

            }else{
                initInterstitialAds(true)
                showMsg("Wrong Answer")
                if (quizAttempts >= 9) checkAvailability(false) else startTimer{
                    // A wrong answer still uses up an attempt, but only after the break, and it
                    // never awards points; the tenth ends the round at once instead.
                    quizAttempts += 1
                    setLastQuizAttempts(System.currentTimeMillis())
                    prepareQuiz()
                    enableOptions()
                }
            }
        }

        quizOp2View.onClick {
            initInterstitialAds(true)
            disableOptions()
            if (quiz.answer == 2){
                showSuccessDialog("You Have Won 50 Points!!") {
                    showSuccessAd()
                    checkAvailability()
                }
            }else{
                initInterstitialAds(true)
                showMsg("Wrong Answer")
                if (quizAttempts >= 9) checkAvailability(false) else startTimer{
                    quizAttempts += 1
                    setLastQuizAttempts(System.currentTimeMillis())
                    prepareQuiz()
                    enableOptions()
                }
            }
        }

        quizOp3View.onClick {
            initInterstitialAds(true)
            disableOptions()
            if (quiz.answer == 3){
                showSuccessDialog("You Have Won 50 Points!!") {
                    showSuccessAd()
                    checkAvailability()
                }
            }else{
                initInterstitialAds(true)
                showMsg("Wrong Answer")
                if (quizAttempts >= 9) checkAvailability(false) else startTimer{
                    quizAttempts += 1
                    setLastQuizAttempts(System.currentTimeMillis())
                    prepareQuiz()
                    enableOptions()
                }
            }
        }

        quizOp4View.onClick {
            initInterstitialAds(true)
            disableOptions()
            if (quiz.answer == 4){
                showSuccessDialog("You Have Won 50 Points!!") {
                    showSuccessAd()
                    checkAvailability()
                }
            }else{
                initInterstitialAds(true)
                showMsg("Wrong Answer")
                if (quizAttempts >= 9) checkAvailability(false) else startTimer{
                    quizAttempts += 1
                    setLastQuizAttempts(System.currentTimeMillis())
                    prepareQuiz()
                    enableOptions()
                }
            }
        }


    }

    private fun checkAvailability(success: Boolean = true){
        // With a limit of 10, attempt counts 0 through 8 keep playing after a break; at 9 this
        // answer is the tenth and final attempt, and a wrong one ends the round without points.
        if (quizAttempts < 9){
            startTimer {
                quizAttempts += 1
                setLastQuizAttempts(System.currentTimeMillis())
                // Points are credited only when the break timer finishes; leaving the screen
                // during the break finishes it at once in onDestroy.
                addUserPoints(Const.QUIZ_REWARD)
                updateBalanceUi()
                showMsg("50 Points Added")
                initInterstitialAds(true)

                // The progress view is refreshed here because prepareQuiz runs afterwards and also
                // updates it from quizAttempts.
                binding.quizAttemptsProgress.progress = quizAttempts
                binding.quizAttemptsCount.text = "$quizAttempts/10"

                prepareQuiz()
                enableOptions()
            }
        }else{
            // Last attempt of the round: reward a right answer immediately and close the quiz
            showAdInstructions()
            // In the final branch the count, timestamp and points are applied right away rather
            // than after a break, so the closing dialog already shows 10/10.
            quizAttempts += 1
            setLastQuizAttempts(System.currentTimeMillis())
            if (success) addUserPoints(Const.QUIZ_REWARD)
            updateBalanceUi()

            binding.quizAttemptsProgress.progress = quizAttempts
            binding.quizAttemptsCount.text = "$quizAttempts/10"
            if (success) showMsg("50 Points Added")
            initInterstitialAds(true)

            // The dialog can't be dismissed by back or an outside tap, so OK is the only way out
            // and it always closes the activity.
            AlertDialog.Builder(this@QuizActivity, R.style.RoundCornersDialog).apply {
                setCancelable(false)
                setTitle("Notice")
                setMessage("You have consumed all the attempts available for now. Please come back again to test your IQ further!!")
                setPositiveButton("OK") { _, _ ->
                    finish()
                }
            }.create().also { dialog ->
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
    }

    private fun startTimer(toDo: () -> Unit) = with(binding) {
        quizTimerText.visibility = View.VISIBLE
        // break_time_in_seconds is converted to milliseconds, e.g. 30 gives a 30000 ms countdown
        // with one tick per second.
        timer = object : CountDownTimer(appInfo.break_time_in_seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                quizTimerText.text = "Try Again In ${millisUntilFinished/1000} Seconds"
            }

            override fun onFinish() {
                quizTimerText.visibility = View.GONE
                isTimerRunning = false
                toDo()
            }
        }
        timer.start()
        isTimerRunning = true
    }

    private fun showSuccessAd(){ initInterstitialAds(true) }

    /**
     * Clickability and focusability are cleared together so that neither touch nor key navigation
     * can pick an option.
     */
    private fun disableOptions() = with(binding) {
        quizOp1View.isClickable = false
        quizOp1View.isFocusable = false

        quizOp2View.isClickable = false
        quizOp2View.isFocusable = false

        quizOp3View.isClickable = false
        quizOp3View.isFocusable = false

        quizOp4View.isClickable = false
        quizOp4View.isFocusable = false
    }

    private fun enableOptions() = with(binding){
        quizOp1View.isClickable = true
        quizOp1View.isFocusable = true

        quizOp2View.isClickable = true
        quizOp2View.isFocusable = true

        quizOp3View.isClickable = true
        quizOp3View.isFocusable = true

        quizOp4View.isClickable = true
        quizOp4View.isFocusable = true
    }

    private fun initAds(){ initInterstitialAds(false) }

    private fun initInterstitialAds(showNow: Boolean, thingsToDo: Boolean = false, toDo: () -> Unit = {}){
        // One ad instance is reused for the activity's lifetime; later calls only swap the
        // listener and trigger loading.
        if (interstitialAd == null){
            interstitialAd = MaxInterstitialAd(getString(R.string.max_int_2), this)
        }
        // Each request for an ad shown now lets the next load show it, until an ad is hidden.
        if (showNow) loadFurther = true

        interstitialAd!!.setListener(object: MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                // Reset retry attempt
                retryAttempt = 0.0

                if (showNow && loadFurther) { interstitialAd!!.showAd() }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Interstitial ad failed to load
                // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)

                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd!!.loadAd() }, delayMillis)

                if (thingsToDo) { toDo() }
            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            override fun onAdHidden(ad: MaxAd) {
                // Interstitial Ad is hidden. Pre-load the next ad, which is not shown as soon as it
                // loads.
                loadFurther = false
                interstitialAd!!.loadAd()

                if (thingsToDo) { toDo() }
            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                // Interstitial ad failed to display. We recommend loading the next ad


                interstitialAd!!.loadAd()

                if (thingsToDo) { toDo() }
            }

        })
        if(!interstitialAd!!.isReady) { interstitialAd!!.loadAd() }
        // showAd is called even when no ad is ready yet; when the ad loads later, onAdLoaded calls
        // showAd a second time, unless an ad was hidden since this request.
        if (showNow) { interstitialAd!!.showAd() }
    }
}
