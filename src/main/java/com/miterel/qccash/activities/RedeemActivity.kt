/*
 * Shows the user's balance and a withdrawal form, checks the entered request against the saved app
 * info and the balance, and writes it as a document to the Firestore "withdraw" collection.
 * onCreate inflates the layout and calls init, which starts the background animation, reads the
 * app info and then sets up the text, click handlers and an interstitial ad. The chosen payment
 * method is kept in pm between the selector dialog and the withdraw click. After a successful
 * write, subtractUserBalance is called with the entered amount, a message dialog appears, and
 * closing that dialog finishes the activity.
 */
package com.miterel.qccash.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityRedeemBinding
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.db.getCurrentUser
import com.miterel.qccash.db.getTotalBalance
import com.miterel.qccash.db.subtractUserBalance
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.models.Withdraw
import com.miterel.qccash.utils.getRoundedBalance
import com.miterel.qccash.utils.newDialog
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.showMsg
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.kaopiz.kprogresshud.KProgressHUD
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class RedeemActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRedeemBinding

    private lateinit var dialog: KProgressHUD
    private lateinit var firestore: FirebaseFirestore
    private lateinit var auth: FirebaseAuth
    private lateinit var appInfo: AppInfo
    /**
     * Stays null until a method is picked in showPMSelector; the withdraw click stops while it is
     * null, which is why requestForWithdraw can read it with pm!!.
     */
    private var pm: String? = null

    private var interstitialAd: MaxInterstitialAd? = null
    private var retryAttempt = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the interstitial if one was created; without app info none ever is.
        interstitialAd?.destroy()
    }

    private fun init() {
        // The animation starts before the app info check, so the background moves even when init
        // returns early; then dialog, firestore and auth stay unset, but no click handler exists
        // to reach them.
        startAnimation()
        // Without saved app info, init stops here: the balance, rules and withdraw button all read
        // it.
        appInfo = getAppInfo() ?: return
        dialog = newDialog()
        firestore = Firebase.firestore
        auth = Firebase.auth

        updateBalanceAndUi()
        initOnClick()
        initAds()
    }

    private fun updateBalanceAndUi() {
        binding.redeemCurrentBalance.text = getRoundedBalance()
        // With a minimum of 50, this reads "*Minimum Withdraw Amount Is 50" followed by the unit
        // text from appInfo.bdtusd.
        binding.redeemMinimumAmountTxt.text = "*Minimum Withdraw Amount Is ${appInfo.minimum_withdraw} ${appInfo.bdtusd}"

        binding.redeemWithdrawAmountUnitTxt.text = appInfo.bdtusd
        binding.redeemCurrentBalancesdsd.text = appInfo.bdtusd
    }

    private fun initOnClick() {
        binding.redeemCloseBtn.onClick {
            onBackPressed()
        }
        binding.redeemPMSelector.onClick {
            showPMSelector()
        }
        binding.redeemWithdrawBtn.onClick {

            // Balance is checked before the form, so a user below the minimum sees only this
            // message whatever was typed.
            if (getTotalBalance() < appInfo.minimum_withdraw) {
                showMsg("You Do Not Have Minimum Balance")
                return@onClick
            }

            if (pm == null) {
                showMsg("Select A Payment Method")
                return@onClick
            }
            if (binding.redeemPhoneNumberInput.text.isNullOrBlank()) {
                showMsg("Enter Phone Number")
                return@onClick
            }
            if (binding.redeemAmountInput.text.isNullOrBlank()) {
                showMsg("Enter Amount To Withdraw")
                return@onClick
            }

            // Compared as a Float, so an amount too long for an Int is more than the balance.
            if (binding.redeemAmountInput.text.toString().toFloat() > getTotalBalance()) {
                showMsg("You Do Not Have Enough Balance")
                return@onClick
            }
            // Example with minimum 50: an input of "40" stops here, while "80" passes.
            if (binding.redeemAmountInput.text.toString().toInt().toFloat() < appInfo.minimum_withdraw) {
                showMsg("Minimum ${appInfo.minimum_withdraw} ${appInfo.bdtusd} Withdrawal Is Required")
                return@onClick
            }


            // Reached only when pm is set, both fields are filled and the amount lies between the
            // minimum and the balance; with balance 120 and minimum 50, 80 passes, 130 fails the
            // balance check and 30 fails the minimum.
            requestForWithdraw()
        }
    }

    private fun showPMSelector() {
        val pms = listOf("bKash", "CoinBase", "Nagad", "PayPal", "Paytm", "Rocket")
        // The list opens with nothing checked, so pressing SELECT before tapping an item leaves pm
        // and the label unchanged.
        var selected = -1
        AlertDialog.Builder(this, R.style.RoundCornersDialog)
            .setTitle("Select Payment Method")
            .setSingleChoiceItems(pms.toTypedArray(), -1) { _, pos ->
                selected = pos
            }
            .setPositiveButton("SELECT") { _, _ ->
                if (selected == -1) {
                    showMsg("Select Valid Payment Method")
                    return@setPositiveButton
                } else {
                    pm = pms[selected]
                    binding.redeemPMName.text = pms[selected]
                }
            }
            .show()
    }

    private fun requestForWithdraw() {
        // With no current user nothing happens: no progress dialog and no message.
        getCurrentUser()?.let { user ->
            dialog.show()
            val withdraw = Withdraw()
            // A random UUID without its dashes, 32 hex characters.
            withdraw.uniqueId = UUID.randomUUID().toString().replace("-", "")
            withdraw.account_id = user.id
            withdraw.user_name = user.name
            withdraw.user_email = user.email
            withdraw.payment_method = pm!!
            // Stored as text with the unit appended, so an input of "80" becomes "80 " plus the
            // unit text.
            withdraw.amount = binding.redeemAmountInput.text.toString() + " ${appInfo.bdtusd}"
            withdraw.phone = binding.redeemPhoneNumberInput.text.toString()
            // 12-hour time with AM/PM, then weekday name, day, short month name and year, in the
            // device's default locale and time zone.
            val sdf = SimpleDateFormat("hh:mm a, EEEE, dd MMM, yyyy")
            val date = Date(System.currentTimeMillis())
            withdraw.date = sdf.format(date)
            // add creates the document id; the listener runs on success and on failure, and hides
            // the progress dialog first either way.
            firestore.collection("withdraw").add(withdraw)
                .addOnCompleteListener {
                    dialog.dismiss()
                    if (it.isSuccessful) {
                        // The amount is read again from the field when the write completes, not
                        // from the value that was checked.
                        subtractUserBalance(binding.redeemAmountInput.text.toString().toFloat())
                        showMsg("Withdraw Request Sent Successfully")
                        runOnUiThread {
                            AlertDialog.Builder(this)
                                .setTitle("With Successful")
                                .setMessage(appInfo.payment_msg)
                                .setPositiveButton("OK") { d, _ ->
                                    d.dismiss()
                                }
                                .setOnDismissListener {
                                    // Finishing on dismiss closes the activity whether OK is
                                    // pressed or the dialog is closed some other way.
                                    finish()
                                }
                                .show()
                        }
                    } else showMsg("Failed To Process Withdraw Request")
                }
        }
    }

    private fun startAnimation() {
        // The layout background must be an AnimationDrawable, or this cast throws.
        val rootAnimation = binding.redeemRootLayout.background as AnimationDrawable
        rootAnimation.setEnterFadeDuration(10)
        rootAnimation.setExitFadeDuration(5000)
        rootAnimation.start()

    }

    private fun initAds() {
        initInterstitialAds()
    }


    private fun initInterstitialAds(showNow:Boolean = false, thingsToDo: Boolean = false, toDo: () -> Unit = {}) {
        if (interstitialAd == null) interstitialAd =
            MaxInterstitialAd(getString(R.string.max_int_2), this)
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0.0;
                if (showNow) interstitialAd?.showAd()
            }
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {
                // Interstitial Ad is hidden. Pre-load the next ad.
                interstitialAd?.loadAd()
                if (thingsToDo) toDo()
            }
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (thingsToDo) toDo()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                // Interstitial ad failed to display. Load the next ad.
                interstitialAd?.loadAd()
                if (thingsToDo) toDo()
            }
        })
        // Loads only when no ad is ready, so a repeated call does not request a second one.
        if (!interstitialAd!!.isReady) interstitialAd!!.loadAd()
        if (showNow) interstitialAd!!.showAd()
    }

}
