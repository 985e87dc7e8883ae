/*
 * Prepares the process-wide interstitial ad and starts loading it as soon as the helper is
 * injected. Ad callbacks go to AdEventManager. isAdLoaded reports whether a requested ad has
 * arrived.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.R;
import advice.rplay.remoteplayps2.data.InterstitialAdSingleton;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.eventmanager.AdEventManager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import javax.inject.Inject;

@PerSection public class AdHelper {

  private static final String TAG = "AdHelper";
  private InterstitialAd interstitialAd;

  @Inject public AdHelper(Context context) {
    interstitialAd = InterstitialAdSingleton.getInstance(context);
    // The ad object is shared, so its unit id is set only when no earlier AdHelper set one; later
    // instances keep the first id.
    if (interstitialAd.getAdUnitId() == null) interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
    // Replaces any listener on the shared ad, so its callbacks reach the AdEventManager singleton.
    interstitialAd.setAdListener(AdEventManager.getInstance());
    loadInterstitialAd();
  }

  public void loadInterstitialAd() {
    Log.d(TAG, "Load interstitial ad");
    // Each call sends a fresh request built with default settings.
    interstitialAd.loadAd(new AdRequest.Builder().build());
  }

  public boolean isAdLoaded() {
    return interstitialAd.isLoaded();
  }

  public void showAd() {
    Log.d(TAG, "Show interstitial ad");
    interstitialAd.show();
  }
}
