/*
 * Creates one AdHelper from a Context and starts the Mobile Ads SDK when the module is
 * constructed; providesAdHelper returns that same held instance on every call.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.R;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.AdHelper;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import dagger.Module;
import dagger.Provides;

@Module
public class AdModule {
    private AdHelper adHelper;

    public AdModule(Context context) {
        adHelper = new AdHelper(context);
        // The SDK is initialized after AdHelper is constructed, so the helper's constructor runs
        // before MobileAds.initialize.
        initialMobileAds(context);
    }

    private void initialMobileAds(Context context) {
        MobileAds.initialize(context, context.getResources().getString(R.string.app_id));
    }

    @Provides @PerSection public AdHelper providesAdHelper() {
        return adHelper;
    }
}
