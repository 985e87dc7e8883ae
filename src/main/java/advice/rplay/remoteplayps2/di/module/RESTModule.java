/*
 * Creates one SoundCloudHelper from a Context when the module is constructed, and
 * providesSoundCloudHelper returns that stored instance on each call rather than building another.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.SoundCloudHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class RESTModule {
    private SoundCloudHelper soundCloudHelper;

    public RESTModule(Context context) {
        soundCloudHelper = new SoundCloudHelper(context);
    }

    @Provides @PerSection public SoundCloudHelper providesSoundCloudHelper() {
        return soundCloudHelper;
    }
}
