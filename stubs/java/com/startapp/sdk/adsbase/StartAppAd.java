// Stand-in for the StartApp ad SDK's StartAppAd: logs each request; no ad is fetched or shown.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    static final String TAG = "StartApp";

    public static void disableSplash() {
        Log.i(TAG, "Splash ad disabled");
    }

    public static void disableAutoInterstitial() {
        Log.i(TAG, "Automatic interstitial ads disabled");
    }

    public static void showAd(Context context) {
        Log.i(TAG, "Ad requested by " + context.getClass().getName() + "; no ad is shown");
    }
}
