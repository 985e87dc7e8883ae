/*
 * Builds a single PlayBarHelper from a Context at construction; providesPlayBarHelper returns that
 * same stored instance each time it is called.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.PlayBarHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class PlayBarModule {
    private PlayBarHelper playBarHelper;

    public PlayBarModule(Context context) {
        playBarHelper = new PlayBarHelper(context);
    }

    @Provides @PerSection public PlayBarHelper providesPlayBarHelper() {
        return playBarHelper;
    }
}
