/*
 * Dagger factory for the presenter. get pulls one helper from each provider, builds a new
 * presenter and then runs the members injector on it. The factory caches nothing, so each get call
 * yields a new presenter, which also registers itself on EventBus. Keeping one presenter per scope
 * depends on whatever provider wraps this factory. create only calls the constructor.
 */
package advice.rplay.remoteplayps2.presenter;

import advice.rplay.remoteplayps2.helper.DownloadHelper;
import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;
import advice.rplay.remoteplayps2.helper.MediaPlayerHelper;
import advice.rplay.remoteplayps2.helper.PlayBarHelper;
import advice.rplay.remoteplayps2.helper.SoundCloudHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoundCloudFragmentPresenter_Factory implements Factory<SoundCloudFragmentPresenter> {
    private final MembersInjector<SoundCloudFragmentPresenter> soundCloudFragmentPresenterMembersInjector;
    private final Provider<MediaPlayerHelper> mediaPlayerHelperProvider;
    private final Provider<SoundCloudHelper> soundCloudHelperProvider;
    private final Provider<PlayBarHelper> playBarHelperProvider;
    private final Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider;
    private final Provider<DownloadHelper> downloadHelperProvider;

    public SoundCloudFragmentPresenter_Factory(MembersInjector<SoundCloudFragmentPresenter> soundCloudFragmentPresenterMembersInjector, Provider<MediaPlayerHelper> mediaPlayerHelperProvider, Provider<SoundCloudHelper> soundCloudHelperProvider, Provider<PlayBarHelper> playBarHelperProvider, Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider, Provider<DownloadHelper> downloadHelperProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails at the first get.
        assert soundCloudFragmentPresenterMembersInjector != null;
        this.soundCloudFragmentPresenterMembersInjector = soundCloudFragmentPresenterMembersInjector;
        assert mediaPlayerHelperProvider != null;
        this.mediaPlayerHelperProvider = mediaPlayerHelperProvider;
        assert soundCloudHelperProvider != null;
        this.soundCloudHelperProvider = soundCloudHelperProvider;
        assert playBarHelperProvider != null;
        this.playBarHelperProvider = playBarHelperProvider;
        assert inAppPurchaseHelperProvider != null;
        this.inAppPurchaseHelperProvider = inAppPurchaseHelperProvider;
        assert downloadHelperProvider != null;
        this.downloadHelperProvider = downloadHelperProvider;
    }

    @Override
    public SoundCloudFragmentPresenter get() {
        // Helpers are fetched in the order of the presenter's constructor parameters.
        // injectMembers runs on the fully constructed presenter and returns that same object.
        return MembersInjectors.injectMembers(
            soundCloudFragmentPresenterMembersInjector, new SoundCloudFragmentPresenter(mediaPlayerHelperProvider.get(), soundCloudHelperProvider.get(), playBarHelperProvider.get(), inAppPurchaseHelperProvider.get(), downloadHelperProvider.get()));
    }

    public static Factory<SoundCloudFragmentPresenter> create(MembersInjector<SoundCloudFragmentPresenter> soundCloudFragmentPresenterMembersInjector, Provider<MediaPlayerHelper> mediaPlayerHelperProvider, Provider<SoundCloudHelper> soundCloudHelperProvider, Provider<PlayBarHelper> playBarHelperProvider, Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider, Provider<DownloadHelper> downloadHelperProvider) {
        return new SoundCloudFragmentPresenter_Factory(soundCloudFragmentPresenterMembersInjector, mediaPlayerHelperProvider, soundCloudHelperProvider, playBarHelperProvider, inAppPurchaseHelperProvider, downloadHelperProvider);
    }
}
