/*
 * Builds SoundCloudActivityPresenter instances for Dagger. It stores one Provider per helper plus
 * a members injector. Each get() pulls a value from every provider, calls the presenter's
 * constructor, then runs member injection on the new object. The factory keeps no cache, so each
 * get() makes a new presenter; any sharing under the @PerSection scope has to come from the
 * component that wraps this factory.
 */
package advice.rplay.remoteplayps2.presenter;

import advice.rplay.remoteplayps2.helper.AdHelper;
import advice.rplay.remoteplayps2.helper.FacebookHelper;
import advice.rplay.remoteplayps2.helper.FirebaseHelper;
import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;
import advice.rplay.remoteplayps2.helper.InvitesHelper;
import advice.rplay.remoteplayps2.helper.MediaPlayerHelper;
import advice.rplay.remoteplayps2.helper.SoundCloudHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoundCloudActivityPresenter_Factory implements Factory<SoundCloudActivityPresenter> {
    private final Provider<FacebookHelper> facebookHelperProvider;
    private final Provider<FirebaseHelper> firebaseHelperProvider;
    private final Provider<MediaPlayerHelper> mediaPlayerHelperProvider;
    private final Provider<SoundCloudHelper> soundCloudHelperProvider;
    private final Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider;
    private final Provider<InvitesHelper> invitesHelperProvider;
    private final Provider<AdHelper> adHelperProvider;
    private final MembersInjector<SoundCloudActivityPresenter> soundCloudActivityPresenterMembersInjector;

    /**
     * Parameters follow the presenter constructor's order, not the field order above; the asserts
     * only fire when the JVM runs with assertions enabled, otherwise a null provider surfaces
     * later in get().
     */
    public SoundCloudActivityPresenter_Factory(MembersInjector<SoundCloudActivityPresenter> soundCloudActivityPresenterMembersInjector, Provider<MediaPlayerHelper> mediaPlayerHelperProvider, Provider<SoundCloudHelper> soundCloudHelperProvider, Provider<FirebaseHelper> firebaseHelperProvider, Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider, Provider<AdHelper> adHelperProvider, Provider<FacebookHelper> facebookHelperProvider, Provider<InvitesHelper> invitesHelperProvider) {  
        assert soundCloudActivityPresenterMembersInjector != null;
        this.soundCloudActivityPresenterMembersInjector = soundCloudActivityPresenterMembersInjector;
        assert mediaPlayerHelperProvider != null;
        this.mediaPlayerHelperProvider = mediaPlayerHelperProvider;
        assert soundCloudHelperProvider != null;
        this.soundCloudHelperProvider = soundCloudHelperProvider;
        assert firebaseHelperProvider != null;
        this.firebaseHelperProvider = firebaseHelperProvider;
        assert inAppPurchaseHelperProvider != null;
        this.inAppPurchaseHelperProvider = inAppPurchaseHelperProvider;
        assert adHelperProvider != null;
        this.adHelperProvider = adHelperProvider;
        assert facebookHelperProvider != null;
        this.facebookHelperProvider = facebookHelperProvider;
        assert invitesHelperProvider != null;
        this.invitesHelperProvider = invitesHelperProvider;
    }

    @Override
    public SoundCloudActivityPresenter get() {  
        // Arguments go in the presenter constructor's order (media player, SoundCloud, Firebase,
        // purchase, ad, Facebook, invites); all seven types differ, so a misordering fails to
        // compile.
        return MembersInjectors.injectMembers(
            soundCloudActivityPresenterMembersInjector, new SoundCloudActivityPresenter(mediaPlayerHelperProvider.get(), soundCloudHelperProvider.get(), firebaseHelperProvider.get(), inAppPurchaseHelperProvider.get(), adHelperProvider.get(), facebookHelperProvider.get(), invitesHelperProvider.get()));
    }

    /**
     * Static way to obtain the factory; it forwards every argument unchanged, in the same order,
     * to the constructor.
     */
    public static Factory<SoundCloudActivityPresenter> create(MembersInjector<SoundCloudActivityPresenter> soundCloudActivityPresenterMembersInjector, Provider<MediaPlayerHelper> mediaPlayerHelperProvider, Provider<SoundCloudHelper> soundCloudHelperProvider, Provider<FirebaseHelper> firebaseHelperProvider, Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider, Provider<AdHelper> adHelperProvider, Provider<FacebookHelper> facebookHelperProvider, Provider<InvitesHelper> invitesHelperProvider) {  
        return new SoundCloudActivityPresenter_Factory(soundCloudActivityPresenterMembersInjector, mediaPlayerHelperProvider, soundCloudHelperProvider, firebaseHelperProvider, inAppPurchaseHelperProvider, adHelperProvider, facebookHelperProvider, invitesHelperProvider);
    }
}
