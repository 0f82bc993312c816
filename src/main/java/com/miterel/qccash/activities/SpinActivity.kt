/*
 * Runs one of four point-awarding spin wheels, picked by the "SpinItem" intent extra, and ties
 * each spin to interstitial and banner ads. onCreate builds the wheel from one row of
 * spinnerPoints. A spin click then picks a random slot, and the wheel's selection callback uses
 * the stored attempt count to decide whether to show a dialog, start a break countdown or end the
 * session. Points and the attempt counter are written either when a break countdown finishes or,
 * once nine attempts are used, at once; isSpinning and isTimerRunning guard back navigation and
 * onDestroy. One shared interstitial instance gets a new listener on each initInterstitialAds
 * call, and loadFurther decides whether a finished load shows it.
 */
package com.miterel.qccash.activities

import android.graphics.Color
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
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivitySpinBinding
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.db.hardSpinnerAttempts
import com.miterel.qccash.db.lastHardSpinnerAttempts
import com.miterel.qccash.db.lastLuckySpinnerAttempts
import com.miterel.qccash.db.lastMegaSpinnerAttempts
import com.miterel.qccash.db.lastNormalSpinnerAttempts
import com.miterel.qccash.db.luckySpinnerAttempts
import com.miterel.qccash.db.megaSpinnerAttempts
import com.miterel.qccash.db.normalSpinnerAttempts
import com.miterel.qccash.db.totalPoints
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.spin.model.LuckyItem
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.onRestrictedClick
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.showAdInstructions
import com.miterel.qccash.utils.showMsg
import com.miterel.qccash.utils.showSuccessDialog
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random

class SpinActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySpinBinding
    private lateinit var appInfo: AppInfo

    /**
     * True from the spin click until the wheel reports its landing slot; onBackPressed refuses to
     * leave meanwhile.
     */
    private var isSpinning = false
    /**
     * Set right after timer.start and cleared in onFinish, so onDestroy can tell whether the
     * lateinit timer exists and is still counting.
     */
    private var isTimerRunning = false
    private lateinit var timer: CountDownTimer
    /**
     * Selects both the row of spinnerPoints and which stored attempt counter spinAttempts and
     * setLastSpinAttempts use; stays -1 when the extra is missing.
     */
    private var spinItem = -1
    /**
     * Four rows of eight slot values: the row is chosen by spinItem, the column by the slot the
     * wheel stops on. A 0 slot, such as row 0 column 0, is the only losing outcome.
     */
    private val spinnerPoints: Array<Array<Int>> = arrayOf(
        arrayOf(0, 2, 5, 60, 50, 100, 200, 220),
        arrayOf(50, 60, 70, 80, 90, 100, 200, 300),
        arrayOf(1, 2, 3, 4, 5, 6, 7, 8),
        arrayOf(40, 70, 50, 100, 150, 200, 250, 500)
    )

    /**
     * Slot backgrounds by slot index, alternating a light grey with a strong color; paired index
     * for index with spinTextColors, so light slots get dark text and colored slots get white.
     */
    private val spinBgColors: Array<String> = arrayOf(
        "#eceff1",
        "#00cf00",
        "#eceff1",
        "#7f00d9",
        "#eceff1",
        "#dc0000",
        "#eceff1",
        "#008bff"
    )

    private val spinTextColors: Array<String> = arrayOf(
        "#212121",
        "#ffffff",
        "#212121",
        "#ffffff",
        "#212121",
        "#ffffff",
        "#212121",
        "#ffffff"
    )

    /**
     * Filled once by initData with eight entries, where slot i shows spinnerPoints[spinItem][i].
     */
    private var spinData: MutableList<LuckyItem> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * Back is blocked only while the wheel turns; a running break countdown does not block it.
     */
    override fun onBackPressed() {
        if (!isSpinning) {
            super.onBackPressed()
        } else {
            showMsg("Wait Until Spin Finishes")
        }
    }

    /**
     * The timer is lateinit and only assigned by startTimer. The flag avoids touching it if it was
     * never created. A break still running ends at once, so the points won and the attempt are
     * kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The ad goes first, so a break ended below asks a destroyed ad and shows none.
        interstitialAd?.destroy()
        if (isTimerRunning) {
            timer.cancel()
            timer.onFinish()
        }
        binding.bannerAdContainer.destroy()
    }

    private fun init() {
        // Without app info the screen stays bare, with no wheel, clicks or ads, because the click
        // handler and the break timer read appInfo.
        appInfo = getAppInfo() ?: return
        // Values 0 to 3 match the rows of spinnerPoints and the four per-wheel counters.
        spinItem = intent.getIntExtra("SpinItem", -1)

        initVars()
        updateBalanceUi()
        initOnClick()

        initAds()
    }

    private fun initVars() {
        initData()
    }

    private fun initData() {
        // Eight slots, matching the eight columns of each spinnerPoints row and the eight color
        // entries.
        for (i in 0..7) {
            val item = LuckyItem()
            item.topText = spinnerPoints[spinItem][i].toString()
            item.secondaryText = "Points"
            item.textColor = Color.parseColor(spinTextColors[i])
            item.color = Color.parseColor(spinBgColors[i])
            spinData.add(item)
        }

        binding.spinWheelView.setData(spinData)
        binding.spinWheelView.setRound(6)
    }

    /**
     * Counts the points display up from 0 to the stored total over 1500 ms, refreshes the balance
     * and the attempts label out of 10, and makes the spin button clickable again.
     */
    fun updateBalanceUi() {
        binding.spinTotalPoints.animationDuration = 1500
        binding.spinTotalPoints.countAnimation(0, totalPoints)
        binding.spinTotalBalance.text = getRoundedBalance()
        binding.spinTotalAttempts.text = "ATTEMPTS $spinAttempts/10"
        binding.spinSpinBtn.isClickable = true
    }

    private fun initOnClick() {
        binding.spinCloseBtn.onClick {
            onBackPressed()
        }

        binding.spinSpinBtn.onRestrictedClick(this, appInfo) {
            // Clicks stay off until a break countdown's onFinish or updateBalanceUi turns them
            // back on, so a second spin cannot start while one is pending.
            binding.spinSpinBtn.isClickable = false
            binding.spinSpinBtn.isFocusable = false
            isSpinning = true

            binding.spinWheelView.setRound(6)
            // The landing slot is chosen here, uniformly over 0..7, before the animation starts,
            // and the wheel is told to stop on it.
            val index = Random.nextInt(8)
            binding.spinWheelView.startLuckyWheelWithTargetIndex(index)
            // Registered anew on every spin; i is the slot the wheel reports as selected.
            binding.spinWheelView.setLuckyRoundItemSelectedListener { i ->
                isSpinning = false
                val point = spinnerPoints[spinItem][i]

                // A counter of 4, the fifth spin, is handled apart. A win goes to
                // checkAvailability, which puts a non-cancelable notice before the break, and a
                // loss still counts the attempt once the break ends.
                if (spinAttempts == 4) {
                    if (point != 0) {
                        showSuccessDialog("You Have Got $point Points!!") {
                            checkAvailability(point)


                            // Together with the next call, this asks the shared interstitial to
                            // show as soon as it is loaded.
                            loadFurther = true
                            initInterstitialAds(true)
                        }
                    } else {
                        showMsg("Better Luck Next Time")

                        startTimer {
                            spinAttempts = spinAttempts + 1
                            setLastSpinAttempts(System.currentTimeMillis())

                            binding.spinTotalAttempts.text = "ATTEMPTS $spinAttempts/10"
                        }

                        loadFurther = true
                        initInterstitialAds(true)
                    }
                } else {
                    // At other counts a win shows an ad and then lets checkAvailability award the
                    // points, after a break or, from nine used attempts, at once.
                    if (point != 0) {
                        showSuccessDialog("You Have Got $point Points!!") {
                            showSuccessAd()

                            checkAvailability(point)
                        }
                    } else {

                        loadFurther = true
                        initInterstitialAds(true)
                        showMsg("Better Luck Next Time")

                        showSuccessAd()
                        // From count 9 on, a loss goes through checkAvailability with 0 points,
                        // which counts the final attempt and closes the screen on OK; below that
                        // the attempt is counted only when the break ends.
                        if (spinAttempts >= 9) checkAvailability(point) else startTimer {
                            spinAttempts = spinAttempts + 1
                            setLastSpinAttempts(System.currentTimeMillis())

                            binding.spinTotalAttempts.text = "ATTEMPTS $spinAttempts/10"
                        }


                    }
                }
            }
        }
    }

    /**
     * Awards points and advances the current wheel's attempt counter. Below nine used attempts
     * this waits for a break countdown, behind a notice dialog at count 4. At nine or more it
     * applies everything at once and shows a dialog that finishes the activity. For example,
     * spinAttempts 9 and points 50 adds 50, stores 10 and shows "ATTEMPTS 10/10".
     */
    fun checkAvailability(points: Int) {
        if (spinAttempts < 9) {
            if (spinAttempts == 4) {
                val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
                // Neither back nor an outside touch closes it, so the break starts only from the
                // positive button.
                builder.setCancelable(false)
                builder.setTitle("গুরুত্বপূর্ণ বার্তা")
                builder.setMessage("\u0986\u09aa\u09a8\u09be\u0995\u09c7 \u0985\u09ac\u09b6\u09cd\u09af\u0987 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u09c7 \u09b2\u09cb\u09a1 \u09b9\u0993\u09df\u09be \u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf\u099f\u09be \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09a6\u09c7\u0996\u09a4\u09c7 \u09b9\u09ac\u09c7 \u098f\u09ac\u0982 \u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf\u099f\u09be \u09b6\u09c7\u09b7 \u09b9\u0993\u09df\u09be\u09b0 \u09aa\u09b0 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u0987\u09a8\u09b8\u09cd\u099f\u09b2 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u0985\u09a8\u09cd\u09af\u09a5\u09be\u09df \u0986\u09aa\u09a8\u09bf \u0995\u09cb\u09a8\u09cb \u0986\u09b0\u09cd\u09a8\u09bf\u0982 \u09aa\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964")
                builder.setPositiveButton("ওকে") { _, _ ->
                    startTimer {
                        showSuccessAd()
                        spinAttempts = spinAttempts + 1
                        setLastSpinAttempts(System.currentTimeMillis())

                        binding.spinTotalAttempts.text = "ATTEMPTS $spinAttempts/10"

                        addUserPoints(points)
                        updateBalanceUi()
                        showMsg("$points Points Added")


                        loadFurther = true
                        initInterstitialAds(true)
                    }
                }
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            } else {
                startTimer {
                    spinAttempts = spinAttempts + 1
                    setLastSpinAttempts(System.currentTimeMillis())

                    binding.spinTotalAttempts.text = "ATTEMPTS $spinAttempts/10"

                    addUserPoints(points)
                    updateBalanceUi()
                    showMsg("$points Points Added")

                    loadFurther = true

                }
            }
        } else {
            // Last attempt: there is no break, and the counter, timestamp and points are all
            // written before the closing dialog appears.
            showAdInstructions()
            spinAttempts = spinAttempts + 1
            setLastSpinAttempts(System.currentTimeMillis())

            binding.spinTotalAttempts.text = "ATTEMPTS $spinAttempts/10"

            addUserPoints(points)
            updateBalanceUi()
            showMsg("$points Points Added")

            val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
            builder.setCancelable(false)
            builder.setTitle("Notice")
            builder.setMessage("You have consumed all the attempts available for now. Please come back again to test your luck further!!")
            // OK is the only way out of this dialog, and it ends the activity.
            builder.setPositiveButton("OK") { _, _ ->
                finish()
            }
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun startTimer(toDo: () -> Unit) {
        binding.spinTimerTextContainer.visibility = View.VISIBLE
        val time = appInfo.break_time_in_seconds * 1000L

        timer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated, so 29400 ms shows 29.
                binding.spinTimerText.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                binding.spinTimerTextContainer.visibility = View.GONE
                binding.spinSpinBtn.isClickable = true
                binding.spinSpinBtn.isFocusable = true
                isTimerRunning = false

                toDo()
            }
        }
        timer.start()
        isTimerRunning = true
    }

    /**
     * Maps spinItem 0 to 3 to the stored counter of the lucky, mega, normal or hard wheel; any
     * other value reads 0 and ignores writes.
     */
    var spinAttempts: Int
        get() = when (spinItem) {
            0 -> luckySpinnerAttempts
            1 -> megaSpinnerAttempts
            2 -> normalSpinnerAttempts
            3 -> hardSpinnerAttempts
            else -> 0
        }
        set(value) {
            when (spinItem) {
                0 -> luckySpinnerAttempts = value
                1 -> megaSpinnerAttempts = value
                2 -> normalSpinnerAttempts = value
                3 -> hardSpinnerAttempts = value
                else -> Unit
            }
        }

    /**
     * Stores the time of the latest counted attempt in the same per-wheel slot that spinAttempts
     * uses; other spinItem values store nothing.
     */
    fun setLastSpinAttempts(time: Long) {
        when (spinItem) {
            0 -> lastLuckySpinnerAttempts = time
            1 -> lastMegaSpinnerAttempts = time
            2 -> lastNormalSpinnerAttempts = time
            3 -> lastHardSpinnerAttempts = time
            else -> Unit
        }
    }

    /**
     * Number of failed interstitial loads in a row; reset to 0 on a successful load, and it sets
     * the retry delay.
     */
    private var retryAttempt = 0.0
    /**
     * Lets a loaded interstitial show itself. It is set true before each request to show and
     * cleared when an ad is closed, so the reload after closing does not pop up.
     */
    var loadFurther = true
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * Requests the shared interstitial and asks for it to be shown as soon as it is available.
     */
    fun showSuccessAd() {
        loadFurther = true
        initInterstitialAds(true)
    }

    /**
     * The banner starts loading, and the interstitial is only preloaded, not shown.
     */
    private fun initAds() {
        initBannerAds()
        initInterstitialAds(false)
    }

    /**
     * The banner is visible only while it has an ad; a load failure, a display failure or hiding
     * collapses it and stops auto refresh.
     */
    private fun initBannerAds() = binding.bannerAdContainer.apply {
        setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                visibility = View.VISIBLE
                startAutoRefresh()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                visibility = View.VISIBLE
                startAutoRefresh()
            }

            override fun onAdHidden(ad: MaxAd) {
                visibility = View.GONE
                stopAutoRefresh()
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                visibility = View.GONE
                stopAutoRefresh()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                visibility = View.GONE
                stopAutoRefresh()
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        })

        loadAd()
    }

    private fun initInterstitialAds(showNow: Boolean, thingsToDo: Boolean = false, toDo: () -> Unit = {}) {
        if (interstitialAd == null) interstitialAd =
            MaxInterstitialAd(getString(R.string.max_int_2), this)

        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0.0

                if (showNow && loadFurther) interstitialAd!!.showAd()
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
                // Cleared before reloading, so the preload that follows does not show on its own.
                loadFurther = false
                interstitialAd!!.loadAd()

                if (thingsToDo) toDo()
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Counts consecutive failures: 1 waits 2^1 = 2 s, 3 waits 8 s, and 6 or more wait
                // 64 s.
                retryAttempt++
                // Exponential backoff, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(Math.min(6.0, retryAttempt)).toLong())

                // The retry is posted on the main thread after the delay and reloads the same
                // instance.
                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd!!.loadAd() }, delayMillis)

                if (thingsToDo) toDo()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                interstitialAd!!.loadAd()

                if (thingsToDo) toDo()
            }

        })

        if (!interstitialAd!!.isReady) interstitialAd!!.loadAd()
        if (showNow) interstitialAd?.showAd()
    }
}
