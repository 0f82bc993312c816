/*
 * Home screen of a points-reward app: it shows the user's points and balance, opens a navigation
 * drawer, and sends taps to the daily bonus, math quiz and spinner screens. Each of those screens
 * is gated by attempt counters and timestamps stored through the db extension properties. onCreate
 * starts the background animation, then init loads AppInfo, builds the progress dialog, wires the
 * clicks and preloads an AppLovin MAX interstitial. Ads are shown through initInterstitialAds,
 * whose listener reads the shared loadFurther flag, so a newly loaded ad is shown only while a
 * show request is still pending. A link-click reward path uses a CountDownTimer and
 * clickTrackOngoing, and onResume decides whether the wait finished before granting points.
 */
package com.miterel.qccash.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.Const
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityMainBinding
import com.miterel.qccash.db.SecuredDb
import com.miterel.qccash.db.addUserBalance
import com.miterel.qccash.db.addUserPoints
import com.miterel.qccash.db.currentUser
import com.miterel.qccash.db.deleteCurrentUser
import com.miterel.qccash.db.lastDailyBonusDate
import com.miterel.qccash.db.lastLuckySpinnerAttempts
import com.miterel.qccash.db.lastMathAddAttempts
import com.miterel.qccash.db.lastMathDivAttempts
import com.miterel.qccash.db.lastNormalSpinnerAttempts
import com.miterel.qccash.db.linkClickItem
import com.miterel.qccash.db.luckySpinnerAttempts
import com.miterel.qccash.db.mathAddAttempts
import com.miterel.qccash.db.mathDivAttempts
import com.miterel.qccash.db.normalSpinnerAttempts
import com.miterel.qccash.db.subtractUserPoints
import com.miterel.qccash.db.totalPoints
import com.miterel.qccash.db.room.AdRecordDb
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.launch
import com.miterel.qccash.utils.newDialog
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.onRestrictedClick
import com.miterel.qccash.utils.openGpStore
import com.miterel.qccash.utils.openUrl
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.shareApp
import com.miterel.qccash.utils.showMsg
import com.miterel.qccash.utils.showRemainingTimeDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.kaopiz.kprogresshud.KProgressHUD
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var appInfo: AppInfo
    private lateinit var auth: FirebaseAuth
    /**
     * Set by the first Back press and cleared by a delayed task 2000 ms later; a second press
     * inside that window exits.
     */
    private var doubleBackToExitPressedOnce: Boolean = false
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * Count of consecutive failed interstitial loads, kept as a Double so it feeds pow directly;
     * reset to 0 on each successful load.
     */
    private var retryAttempt = 0.0
    /**
     * While true, a freshly loaded ad is shown at once if the request asked to show now;
     * onAdHidden clears it so the reload after a dismissed ad waits quietly.
     */
    private var loadFurther = true
    private lateinit var adRecordDb: AdRecordDb
    private lateinit var dialog: KProgressHUD
    /**
     * True from the start of a link-click countdown until the next onResume, which consumes it.
     */
    private var clickTrackOngoing = false
    /**
     * Non-null while a countdown runs; onFinish sets it back to null, which onResume reads as the
     * wait having completed.
     */
    private var timeTracker: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startAnimation()
        init()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button toggles the drawer, and returning true marks the item as
                // handled.
                if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                } else binding.drawerLayout.closeDrawer(GravityCompat.START)

                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }
            this.doubleBackToExitPressedOnce = true
            showMsg("Press Back Again To Exit")

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    doubleBackToExitPressedOnce = false
                }, 2000
            )
        }
    }

    /**
     * Points and balance are refreshed on every resume because screens launched from here may
     * change the stored totals. For a link click, a null timer means the countdown reached
     * onFinish, so the reward is paid. A timer that is still running means the user came back
     * early, so it is cancelled and no points are given.
     */
    override fun onResume() {
        super.onResume()
        updateBalanceUi()
        if (clickTrackOngoing) {
            clickTrackOngoing = false
            if (timeTracker == null) {
                addUserPoints(appInfo.link_click_reward)
                updateBalanceUi()
                showMsg("${appInfo.link_click_reward} points received!!")
            } else {
                // The cancelled timer stays non-null here; startCounting clears it before the next
                // countdown.
                timeTracker?.cancel()
                showMsg("You have to wait 60 seconds!!")
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stopping the countdown keeps onTick toasts and onFinish from running after the activity
        // is gone, and the interstitial is released only if one was ever created.
        timeTracker?.cancel()
        if (this::interstitialAd.isInitialized) interstitialAd.destroy()
    }

    /**
     * Order matters here. appInfo must be set before initOnClick, which passes it to
     * onRestrictedClick, and dialog must exist before initAds because the ad listener reads
     * dialog.isShowing. If getAppInfo returns null, appInfo stays uninitialized and the first read
     * of it throws.
     */
    private fun init() {
        // A null tint list keeps the drawer menu icons in their own colors instead of the default
        // tint.
        binding.navView.itemIconTintList = null

        SecuredDb.getAppInfo()?.let {
            appInfo = it
        }

        initDb()

        auth = Firebase.auth

        dialog = newDialog()

        initUi()
        initOnClick()
        initAds()
    }

    private fun initUi() {
        // The header fields are filled only when a current user is stored; otherwise the header
        // keeps its layout defaults.
        currentUser?.let {
            val headerView: View = binding.navView.getHeaderView(0)
            val headerName = headerView.findViewById<AppCompatTextView>(R.id.layoutNavHeaderUserName)
            val headerEmail =
                headerView.findViewById<AppCompatTextView>(R.id.layoutNavHeaderUserEmail)
            headerName.text = it.name
            headerEmail.text = it.email
        }
    }

    private fun updateBalanceUi() {
        binding.mainTotalPoints.text = totalPoints.toString()
        binding.mainTotalBalance.text = getRoundedBalance()
    }

    private fun initDb() {
        adRecordDb = AdRecordDb(this)
    }


    private fun initOnClick() {
        binding.mainHomeIcon.onClick {
            if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            } else binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // View.OnScrollChangeListener exists only from API 23, so older devices keep a fixed
        // header. Scrolling down (scrollY growing) hides the header, and any other change shows
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.mainBodyContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    hideHeader()
                } else showHeader()
            })
        }

        // Sets loadFurther and requests an ad before opening the confirmation dialog, which
        // requests the ad again itself.
        binding.mainConvertPointsToBalance.onClick {
            loadFurther = true
            initInterstitialAds(true)
            convertPointsToBalance()
        }
        binding.mainItemDailyChecking.onRestrictedClick(this, appInfo) {
            // The day limit is 1_000 * 60 * 60 * 24 = 86,400,000 ms, the same constant used for
            // the remaining time below. For example, a bonus claimed 20 hours ago leaves
            // 14,400,000 ms (4 hours) to wait.
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastDailyBonusDate >= 1_000 * 60 * 60 * 24) {
                addUserPoints(appInfo.daily_checking_reward_points)
                lastDailyBonusDate = currentTime
                updateBalanceUi()
                loadFurther = true
                initInterstitialAds(true)
            } else {
                val remainingTime = lastDailyBonusDate + 86400000 - currentTime
                showRemainingTimeDialog(remainingTime)
            }
        }
        binding.mainItemAddition.onRestrictedClick(this, appInfo) {
            // Both branches reset the counter once game_interval_in_hours have passed since the
            // last attempt; an interval of 6 gives 21,600,000 ms. Under the limit the quiz opens
            // either way. At the limit it opens only after that reset; otherwise the dialog shows
            // the rest of the interval, for example 4 hours if the last attempt was 2 hours ago.
            if (mathAddAttempts < Const.MATH_QUIZ_TOTAL_ATTEMPTS) {
                val timeDiff = System.currentTimeMillis() - lastMathAddAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    mathAddAttempts = 0
                }
                launch(MathAdditionActivity::class.java)
            } else {
                val timeDiff = System.currentTimeMillis() - lastMathAddAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    mathAddAttempts = 0
                    launch(MathAdditionActivity::class.java)
                } else {
                    val remainingTime =
                        lastMathAddAttempts + appInfo.game_interval_in_hours * 60 * 60 * 1_000 - System.currentTimeMillis()
                    showRemainingTimeDialog(remainingTime)
                }
            }
        }
        binding.mainItemDivision.onRestrictedClick(this, appInfo) {
            // Same gating as addition, using the division counter and timestamp.
            if (mathDivAttempts < Const.MATH_QUIZ_TOTAL_ATTEMPTS) {
                val timeDiff = System.currentTimeMillis() - lastMathDivAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    mathDivAttempts = 0
                }
                launch(MathDivisionActivity::class.java)
            } else {
                val timeDiff = System.currentTimeMillis() - lastMathDivAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    mathDivAttempts = 0
                    launch(MathDivisionActivity::class.java)
                } else {
                    val remainingTime =
                        lastMathDivAttempts + appInfo.game_interval_in_hours * 60 * 60 * 1_000 - System.currentTimeMillis()
                    showRemainingTimeDialog(remainingTime)
                }
            }
        }
        binding.mainItemSuperSpinner.onRestrictedClick(this, appInfo) {
            // Same attempt and interval gating as the quizzes, checked against
            // Const.SPINNER_TOTAL_ATTEMPTS; this entry starts SpinActivity with SpinItem 0.
            if (luckySpinnerAttempts < Const.SPINNER_TOTAL_ATTEMPTS) {
                val timeDiff = System.currentTimeMillis() - lastLuckySpinnerAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    luckySpinnerAttempts = 0
                }
                val intent = Intent(this, SpinActivity::class.java)
                intent.putExtra("SpinItem", 0)
                startActivity(intent)
            } else {
                val timeDiff = System.currentTimeMillis() - lastLuckySpinnerAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    luckySpinnerAttempts = 0
                    val intent = Intent(this, SpinActivity::class.java)
                    intent.putExtra("SpinItem", 0)
                    startActivity(intent)
                } else {
                    val remainingTime =
                        lastLuckySpinnerAttempts + appInfo.game_interval_in_hours * 60 * 60 * 1_000 - System.currentTimeMillis()
                    showRemainingTimeDialog(remainingTime)
                }
            }
        }
        binding.mainItemHotSpinner.onRestrictedClick(this, appInfo) {
            // Same gating with the normal spinner counter and timestamp; SpinActivity receives
            // SpinItem 2.
            if (normalSpinnerAttempts < Const.SPINNER_TOTAL_ATTEMPTS) {
                val timeDiff = System.currentTimeMillis() - lastNormalSpinnerAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    normalSpinnerAttempts = 0
                }
                val intent = Intent(this, SpinActivity::class.java)
                intent.putExtra("SpinItem", 2)
                startActivity(intent)
            } else {
                val timeDiff = System.currentTimeMillis() - lastNormalSpinnerAttempts
                if (timeDiff >= 1_000 * 60 * 60 * appInfo.game_interval_in_hours) {
                    normalSpinnerAttempts = 0
                    val intent = Intent(this, SpinActivity::class.java)
                    intent.putExtra("SpinItem", 2)
                    startActivity(intent)
                } else {
                    val remainingTime =
                        lastNormalSpinnerAttempts + appInfo.game_interval_in_hours * 60 * 60 * 1_000 - System.currentTimeMillis()
                    showRemainingTimeDialog(remainingTime)
                }
            }
        }

        // Each listed drawer item runs its action and then the drawer closes; items not listed
        // only close the drawer, and returning true marks the item as selected.
        binding.navView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.miLogout -> showLogoutDialog()
                R.id.miExit -> showExitDialog()
                R.id.miRateUs -> openGpStore()
                R.id.miShareApp -> shareApp()
                R.id.miRedeem -> launch(RedeemActivity::class.java)
                R.id.miReferAndEarn -> launch(ReferActivity::class.java)
            }
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            true
        }

        binding.menuRate.onClick {
            openGpStore()
        }
        binding.menuRedeem.onClick {
            launch(RedeemActivity::class.java)
        }
        binding.mihRedeemActivity.onClick {
            launch(RedeemActivity::class.java)
        }

    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so the app exits instead of going back to an earlier screen.
     */
    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
            .setTitle("Confirmation")
            .setMessage("Are you sure you want to exit from the app?")

            .setPositiveButton("YES") { _, _ ->
                finishAffinity()
            }
            .setNegativeButton("CANCEL", null)
        builder.show()
    }

    /**
     * Confirming clears the stored user and the Firebase session, closes this activity stack with
     * finishAffinity, and restarts at SplashActivity, so Back cannot return to this signed-in
     * screen.
     */
    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
            .setTitle("Confirmation")
            .setMessage("Are you sure you want to logout from the your current account?")

            .setPositiveButton("YES") { _, _ ->
                deleteCurrentUser()
                auth.signOut()
                finishAffinity()
                launch(SplashActivity::class.java)

            }
            .setNegativeButton("CANCEL", null)
        builder.show()
    }

    /**
     * The cast throws ClassCastException if the root layout's background is not an
     * AnimationDrawable. A 10 ms fade-in with a 5000 ms fade-out blends each frame into the next.
     */
    private fun startAnimation() {
        val animationDrawable = binding.mainRootLayout.background as AnimationDrawable
        animationDrawable.setEnterFadeDuration(10)
        animationDrawable.setExitFadeDuration(5000)
        animationDrawable.start()
    }

    private fun hideHeader() {
        slideUp(binding.mainHeaderContainer)
    }

    private fun showHeader() {
        slideDown(binding.mainHeaderContainer)
    }

    /**
     * Moves the view up by the full root layout height over 1400 ms. fillAfter keeps it drawn at
     * the end position, although a view animation does not move the view's layout bounds or touch
     * area.
     */
    private fun slideUp(view: View) {
        val animation = TranslateAnimation(
            0f,
            0f,
            0f,
            -binding.mainRootLayout.height.toFloat()
        )
        animation.duration = 1400
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * Reverse of slideUp over 1200 ms, from the hidden offset back to the view's layout position.
     */
    private fun slideDown(view: View) {
        val animation = TranslateAnimation(
            0f,
            0f,
            -binding.mainRootLayout.height.toFloat(),
            -0.0f

        )
        animation.duration = 1200
        animation.fillAfter = true
        view.startAnimation(animation)
    }


    /**
     * Confirmation dialog that turns all points into balance at appInfo.points_per_dollar. The
     * local dialog here shadows the progress-dialog field.
     */
    private fun convertPointsToBalance() {
        val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
        val dialogView = layoutInflater.inflate(R.layout.layout_custom_dialog, null, false)
        val img = dialogView.findViewById<AppCompatImageView>(R.id.layoutCustomDialogImg)
        val txt = dialogView.findViewById<AppCompatTextView>(R.id.layoutCustomDialogTxt)
        val okBtn = dialogView.findViewById<MaterialButton>(R.id.layoutCustomDialogOkBtn)
        okBtn.setTextColor(Color.WHITE)
        okBtn.text = "Yes"
        img.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.money,
                theme
            )
        )
        txt.text = "Are You Sure You Want To Convert Your Points To Dollar?"
        okBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F48A04"))

        builder.setView(dialogView)
        val dialog = builder.create()
        okBtn.setOnClickListener {
            dialog.dismiss()
            // All points convert at once: 2500 points at 1000 points per dollar add 2.5 to the
            // balance and subtract the full 2500. With zero points nothing changes.
            if (totalPoints != 0) {
                val pointsPerDollar = appInfo.points_per_dollar
                addUserBalance(totalPoints.toFloat() / pointsPerDollar)
                subtractUserPoints(totalPoints)
                updateBalanceUi()
                showMsg("New Balance Added")
            } else showMsg("You Don't Have Enough Points")
        }
        dialog.show()
        // The ad request runs as soon as the dialog opens, whatever the user answers.
        loadFurther = true
        initInterstitialAds(true)
    }

    /**
     * Cycles through five links using the stored linkClickItem: the stored value picks the next
     * link and is then advanced. So 2 opens click_link_3 and stores 3, and 5 wraps to click_link_1
     * and stores 1. Values outside 0 to 5 open nothing, and each link that opens starts the wait
     * countdown.
     */
    private fun processLinkClick() {
        when (linkClickItem) {
            0 -> {
                openUrl(appInfo.click_link_1)
                linkClickItem = 1
                startCounting()
            }
            1 -> {
                openUrl(appInfo.click_link_2)
                linkClickItem = 2
                startCounting()
            }
            2 -> {
                openUrl(appInfo.click_link_3)
                linkClickItem = 3
                startCounting()
            }
            3 -> {
                openUrl(appInfo.click_link_4)
                linkClickItem = 4
                startCounting()
            }
            4 -> {
                openUrl(appInfo.click_link_5)
                linkClickItem = 5
                startCounting()
            }
            5 -> {
                openUrl(appInfo.click_link_1)
                linkClickItem = 1
                startCounting()
            }
        }
    }

    /**
     * Replaces any running countdown with a fresh one of Const.WAIT_TIME that ticks every second,
     * and marks tracking as active so onResume checks it.
     */
    private fun startCounting() {
        var toast: Toast? = null
        timeTracker?.cancel()
        if (timeTracker != null) {
            timeTracker = null
        }
        val tracker = object : CountDownTimer(Const.WAIT_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Shows a reminder at every multiple of 5 whole seconds left, but not at zero. For
                // example, 45,300 ms left gives 45, which passes, while 44,900 gives 44, which
                // does not. The previous toast is cancelled so reminders do not stack.
                if (millisUntilFinished / 1000 % 5 == 0L && millisUntilFinished / 1000 != 0L) {
                    Handler(Looper.getMainLooper()).post {
                        runOnUiThread {
                            toast?.cancel()
                            toast = Toast.makeText(
                                applicationContext, "${appInfo.click_wait_msg} ${millisUntilFinished / 1000} seconds", Toast.LENGTH_SHORT
                            )
                            toast?.show()
                        }
                    }
                }
            }

            // Setting timeTracker to null is the signal onResume uses to pay the link-click
            // reward.
            override fun onFinish() {
                timeTracker?.cancel()
                timeTracker = null
            }

        }
        timeTracker = tracker.start()
        clickTrackOngoing = true
    }

    /**
     * Preloads an interstitial at startup without showing it.
     */
    private fun initAds() {
        initInterstitialAds(false)
    }

    private fun initInterstitialAds(showNow: Boolean, navToAct: Boolean = false, toDo: () -> Unit = {}) {
        if (!this::interstitialAd.isInitialized) {
            interstitialAd = MaxInterstitialAd(getString(R.string.max_int_1), this)
        }
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0.0
                // An ad that loads after a show request appears only while loadFurther is still
                // true, and the progress HUD is dismissed first.
                if (showNow) {
                    if (loadFurther) {
                        if (dialog.isShowing) dialog.dismiss()
                        interstitialAd.showAd()
                    }
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (dialog.isShowing) dialog.dismiss()
                // For example, 1 failure waits 2 s, 3 failures wait 8 s, and from the 6th failure
                // on the delay stays at 64 s.
                retryAttempt++
                // Exponential backoff, capped at 2^6 seconds
                val delayMillis =
                    TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
                Handler(Looper.getMainLooper()).postDelayed({
                    interstitialAd.loadAd()
                }, delayMillis)
                if (navToAct) {
                    toDo()
                }

            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            // Clearing loadFurther stops the next loaded ad from being shown straight away, and
            // the reload prepares an ad for the next request.
            override fun onAdHidden(ad: MaxAd) {
                loadFurther = false
                interstitialAd.loadAd()
                if (navToAct) {
                    toDo()
                }

            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                if (dialog.isShowing) dialog.dismiss()
                interstitialAd.loadAd()
                if (navToAct) {
                    toDo()
                }
            }

        })

        // An ad is loaded only when none is ready, so a preloaded ad is kept. showAd is called
        // right after, even if loading has only just begun; once an ad arrives, onAdLoaded shows
        // it while loadFurther holds.
        if (!interstitialAd.isReady) interstitialAd.loadAd()

        if (showNow) {

            interstitialAd.showAd()
        }

    }
}
