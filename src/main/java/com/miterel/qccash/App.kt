/*
 * Runs at process start, before any activity: prepares the app's two local stores and quiz
 * questions, then the AppLovin and StartApp ad SDKs and OneSignal push messaging.
 */
package com.miterel.qccash

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import com.miterel.qccash.db.QuizDb
import com.miterel.qccash.db.SecuredDb
import com.onesignal.OneSignal
import com.startapp.sdk.adsbase.StartAppAd

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SecuredDb.init(this)
        QuizDb.initQuestions()
        // The mediation provider is set on the SDK instance before initializeSdk is called on it.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.getInstance( this ).initializeSdk()
        StartAppAd.disableSplash()
        StartAppAd.disableAutoInterstitial()
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
    }
}
