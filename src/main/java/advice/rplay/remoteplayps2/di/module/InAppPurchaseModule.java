/*
 * Builds one InAppPurchaseHelper from a Context at construction time and returns that same stored
 * instance from providesInAppPurchaseHelper on each call, rather than creating another.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class InAppPurchaseModule {
    private InAppPurchaseHelper inAppPurchaseHelper;

    public InAppPurchaseModule(Context context) {
        inAppPurchaseHelper = new InAppPurchaseHelper(context);
    }

    @Provides @PerSection public InAppPurchaseHelper providesInAppPurchaseHelper() {
        return inAppPurchaseHelper;
    }
}
