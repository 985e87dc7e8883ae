// Stand-in for StartApp's StartAppAd: nothing is loaded or shown; the calls only log.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.d(TAG, "showSplash (not shown)");
    }

    public void showAd() {
        Log.d(TAG, "showAd (not shown)");
    }

    public void loadAd() {
        Log.d(TAG, "loadAd");
    }
}
