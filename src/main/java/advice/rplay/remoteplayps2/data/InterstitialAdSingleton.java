package advice.rplay.remoteplayps2.data;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds a single shared InterstitialAd instance, created on first use.
 */
public class InterstitialAdSingleton {

    private InterstitialAdSingleton() {}

    private static InterstitialAd interstitialAd;

    /**
     * Only the first caller's context is used; later contexts are ignored while the instance
     * exists.
     */
    public static InterstitialAd getInstance(Context context) {
        if(interstitialAd == null)
            interstitialAd = new InterstitialAd(context);
        return interstitialAd;
    }
}
