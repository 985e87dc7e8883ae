/*
 * Creates one DownloadHelper from a Context when the module is built, and providesDownloadHelper
 * hands back that same instance on each call instead of making a new one.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.DownloadHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class DownloaderModule {
    private DownloadHelper downloadHelper;

    public DownloaderModule(Context context) {
        downloadHelper = new DownloadHelper(context);
    }

    @Provides @PerSection public DownloadHelper providesDownloadHelper() {
        return downloadHelper;
    }
}
