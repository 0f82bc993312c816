/*
 * Posts a StartApp ad to the main looper, shown 1500 ms after the call.
 */
package com.miterel.qccash.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.startapp.sdk.adsbase.StartAppAd

fun Context.showStartAppAd(){
    Handler(Looper.getMainLooper()).postDelayed({
        StartAppAd.showAd(this)
    },1500)
}
