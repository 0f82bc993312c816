// Stand-in for the StartApp ad SDK's StartAppSDK: records the set-up in the log; no ad service is
// contacted.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId) {
        Log.i(StartAppAd.TAG, "SDK initialised with app id " + appId);
    }
}
