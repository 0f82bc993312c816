/*
 * Extension functions that hide the system bars, show a short toast, and build modal dialogs for
 * an Activity. Each dialog function inflates its own layout, wires its button, builds an
 * AlertDialog with the RoundCornersDialog style and shows it straight away. The success dialogs
 * run a caller callback only after the user taps OK. The remaining-time dialog also drives a
 * flip-clock countdown, which it stops and resets whichever way the dialog closes. None of these
 * functions keep state between calls.
 */
package com.miterel.qccash.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.asp.fliptimerviewlibrary.CountDownDigit
import com.miterel.qccash.R
import com.google.android.material.button.MaterialButton
import com.shashank.sony.fancytoastlib.FancyToast

/**
 * On API 30 and later the bars are hidden through WindowInsetsController; older versions fall back
 * to the systemUiVisibility flags combined with FLAG_FULLSCREEN.
 */
fun Activity.hideSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Lets content draw into the area the hidden bars occupied, so hiding them leaves no empty
        // strip.
        window.setDecorFitsSystemWindows(false)

        // insetsController is nullable; when it is null the bars stay visible and no error is
        // raised.
        window.insetsController?.let {
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            // A swipe from the screen edge shows the bars temporarily over the content instead of
            // bringing them back for good.
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // Deprecated for SDK 30
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/**
 * Shows a short FancyToast in the default style with the library's icon flag set to false.
 */
fun Context.showMsg(text: String) {
    FancyToast.makeText(
        this,
        text,
        FancyToast.LENGTH_SHORT,
        FancyToast.DEFAULT,
        false
    ).show()
}

/**
 * The dialog can't be closed by back press or an outside tap, so the OK button is the only way to
 * dismiss it.
 */
fun Activity.showVpnNotAvailableDialog() {
    val mBuilder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
    val dialogLayout = layoutInflater.inflate(R.layout.layout_no_net_dialog, null, false)
    val button = dialogLayout.findViewById<MaterialButton>(R.id.layoutNoNetDialogOkBtn)
    button.setTextColor(Color.WHITE)
    button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF1B16"))
    button.setTextColor(Color.WHITE)
    mBuilder.setView(dialogLayout)
    mBuilder.setCancelable(false)
    val mAlertDialog = mBuilder.create()
    mAlertDialog.setCanceledOnTouchOutside(false)
    button.setOnClickListener {
        mAlertDialog.dismiss()
    }
    mAlertDialog.show()
}

fun Activity.showDailyBonusSuccessDialog(toDo:()->Unit) {
    val mBuilder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
    val dialogLayout = layoutInflater.inflate(R.layout.layout_custom_dialog, null, false)
    val img = dialogLayout.findViewById<AppCompatImageView>(R.id.layoutCustomDialogImg)
    val txt = dialogLayout.findViewById<AppCompatTextView>(R.id.layoutCustomDialogTxt)
    val button = dialogLayout.findViewById<MaterialButton>(R.id.layoutCustomDialogOkBtn)
    button.setTextColor(Color.WHITE)
    img.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.winner, theme))
    txt.text = "Daily Bonus Received Successfully"
    txt.isAllCaps = true
    button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#02D10B"))
    mBuilder.setView(dialogLayout)
    mBuilder.setCancelable(false)
    val mAlertDialog = mBuilder.create()
    mAlertDialog.setCanceledOnTouchOutside(false)
    button.setOnClickListener {
        mAlertDialog.dismiss()
        toDo()
    }
    mAlertDialog.show()
}


fun Activity.showSuccessDialog(textToShow: String, toDo:()->Unit) {
    val mBuilder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
    val dialogLayout = layoutInflater.inflate(R.layout.layout_custom_dialog, null, false)
    val img = dialogLayout.findViewById<AppCompatImageView>(R.id.layoutCustomDialogImg)
    val txt = dialogLayout.findViewById<AppCompatTextView>(R.id.layoutCustomDialogTxt)
    val button = dialogLayout.findViewById<MaterialButton>(R.id.layoutCustomDialogOkBtn)
    button.setTextColor(Color.WHITE)
    img.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.winner, theme))
    txt.text = textToShow
    txt.isAllCaps = true
    button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#02D10B"))
    mBuilder.setView(dialogLayout)
    mBuilder.setCancelable(false)
    val mAlertDialog = mBuilder.create()
    mAlertDialog.setCanceledOnTouchOutside(false)
    button.setOnClickListener {
        mAlertDialog.dismiss()
        toDo()
    }
    mAlertDialog.show()
}

/**
 * time is handed unchanged to startCountDown; its unit is whatever CountDownClock expects.
 */
fun Activity.showRemainingTimeDialog(time:Long){
    val mBuilder = AlertDialog.Builder(this,R.style.RoundCornersDialog)
    val dialogLayout = this.layoutInflater.inflate(R.layout.layout_remaining_time_dialog,null,false)
    val countDownView : com.asp.fliptimerviewlibrary.CountDownClock = dialogLayout.findViewById(R.id.layoutRemainingTimeDialogTimeView)
    val okButton = dialogLayout.findViewById<MaterialButton>(R.id.layoutRemainingTimeDialogOkBtn)

    // The day digits are hidden, and the chain below hides one label; it uses safe casts and
    // getOrNull, so if the clock's child layout differs nothing is hidden and nothing throws.
    countDownView.findViewById<CountDownDigit>(R.id.firstDigitDays).visibility = View.GONE
    countDownView.findViewById<CountDownDigit>(R.id.secondDigitDays).visibility = View.GONE
    // Hide the third child text view of the first digit group inside the clock
    (countDownView.children.toList().firstOrNull() as? LinearLayout)?.children?.toList()?.firstOrNull()?.let {
        ((it as? RelativeLayout)?.children?.toList())?.getOrNull(2).let { it1 ->
            (it1 as? TextView)
        }
    }?.visibility = View.GONE

    // The countdown starts before the dialog is shown, so it is already running when the dialog
    // appears.
    countDownView.startCountDown(time)

    mBuilder.setView(dialogLayout)
    // Unlike the other dialogs this one is cancelable; a back press or outside tap pauses and
    // resets the clock.
    mBuilder.setOnCancelListener {
        countDownView.pauseCountDownTimer()
        countDownView.resetCountdownTimer()
    }
    val mAlertDialog = mBuilder.create()
    // dismiss() does not trigger the cancel listener, so the OK path repeats the pause and reset
    // itself.
    okButton.setOnClickListener {
        countDownView.pauseCountDownTimer()
        countDownView.resetCountdownTimer()
        mAlertDialog.dismiss()
    }
    mAlertDialog.show()
}
