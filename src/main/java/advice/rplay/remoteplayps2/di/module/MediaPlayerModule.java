/*
 * Creates one MediaPlayerHelper from a Context when the module is built, and
 * providesMediaPlayerHelper returns that stored instance on every call instead of a fresh one.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.MediaPlayerHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class MediaPlayerModule {
    private MediaPlayerHelper mediaPlayerHelper;

    public MediaPlayerModule(Context context) {
        mediaPlayerHelper = new MediaPlayerHelper(context);
    }

    @Provides @PerSection public MediaPlayerHelper providesMediaPlayerHelper() {
        return mediaPlayerHelper;
    }
}
