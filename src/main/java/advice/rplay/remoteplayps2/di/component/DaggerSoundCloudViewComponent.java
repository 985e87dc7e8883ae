/*
 * Implements SoundCloudViewComponent. For every helper and for both presenters it builds a
 * provider once per component, then builds members injectors that pass each presenter to the
 * activity or the fragment. The Builder collects the modules, build() checks the required ones,
 * and the constructor runs initialize, which must create helper providers before the presenter
 * providers that take them. Every provider is wrapped in DoubleCheck, so within one component each
 * helper and presenter is built once and shared; for example, both presenters receive the same
 * MediaPlayerHelper, SoundCloudHelper and InAppPurchaseHelper.
 */
package advice.rplay.remoteplayps2.di.component;

import advice.rplay.remoteplayps2.di.module.AdModule;
import advice.rplay.remoteplayps2.di.module.AdModule_ProvidesAdHelperFactory;
import advice.rplay.remoteplayps2.di.module.DownloaderModule;
import advice.rplay.remoteplayps2.di.module.DownloaderModule_ProvidesDownloadHelperFactory;
import advice.rplay.remoteplayps2.di.module.FacebookModule;
import advice.rplay.remoteplayps2.di.module.FacebookModule_ProvidesFacebookHelperFactory;
import advice.rplay.remoteplayps2.di.module.FirebaseModule;
import advice.rplay.remoteplayps2.di.module.FirebaseModule_ProvidesFirebaseHelperFactory;
import advice.rplay.remoteplayps2.di.module.FirebaseModule_ProvidesInvitesHelperFactory;
import advice.rplay.remoteplayps2.di.module.GenrePickerModule;
import advice.rplay.remoteplayps2.di.module.InAppPurchaseModule;
import advice.rplay.remoteplayps2.di.module.InAppPurchaseModule_ProvidesInAppPurchaseHelperFactory;
import advice.rplay.remoteplayps2.di.module.MediaPlayerModule;
import advice.rplay.remoteplayps2.di.module.MediaPlayerModule_ProvidesMediaPlayerHelperFactory;
import advice.rplay.remoteplayps2.di.module.PlayBarModule;
import advice.rplay.remoteplayps2.di.module.PlayBarModule_ProvidesPlayBarHelperFactory;
import advice.rplay.remoteplayps2.di.module.RESTModule;
import advice.rplay.remoteplayps2.di.module.RESTModule_ProvidesSoundCloudHelperFactory;
import advice.rplay.remoteplayps2.helper.AdHelper;
import advice.rplay.remoteplayps2.helper.DownloadHelper;
import advice.rplay.remoteplayps2.helper.FacebookHelper;
import advice.rplay.remoteplayps2.helper.FirebaseHelper;
import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;
import advice.rplay.remoteplayps2.helper.InvitesHelper;
import advice.rplay.remoteplayps2.helper.MediaPlayerHelper;
import advice.rplay.remoteplayps2.helper.PlayBarHelper;
import advice.rplay.remoteplayps2.helper.SoundCloudHelper;
import advice.rplay.remoteplayps2.presenter.SoundCloudActivityPresenter;
import advice.rplay.remoteplayps2.presenter.SoundCloudActivityPresenter_Factory;
import advice.rplay.remoteplayps2.presenter.SoundCloudFragmentPresenter;
import advice.rplay.remoteplayps2.presenter.SoundCloudFragmentPresenter_Factory;
import advice.rplay.remoteplayps2.view.activity.SoundCloudActivity;
import advice.rplay.remoteplayps2.view.activity.SoundCloudActivity_MembersInjector;
import advice.rplay.remoteplayps2.view.fragment.SoundCloudFragment;
import advice.rplay.remoteplayps2.view.fragment.SoundCloudFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSoundCloudViewComponent implements SoundCloudViewComponent {
  /**
   * Each provider field is assigned once in initialize and only read afterwards; several helpers
   * are shared by the activity and fragment presenters.
   */
  private Provider<MediaPlayerHelper> providesMediaPlayerHelperProvider;

  private Provider<SoundCloudHelper> providesSoundCloudHelperProvider;

  private Provider<FirebaseHelper> providesFirebaseHelperProvider;

  private Provider<InAppPurchaseHelper> providesInAppPurchaseHelperProvider;

  private Provider<AdHelper> providesAdHelperProvider;

  private Provider<FacebookHelper> providesFacebookHelperProvider;

  private Provider<InvitesHelper> providesInvitesHelperProvider;

  /**
   * Cached per component, so repeated inject calls on new activity instances receive the same
   * presenter object.
   */
  private Provider<SoundCloudActivityPresenter> soundCloudActivityPresenterProvider;

  /**
   * Takes the presenter provider at creation, so it needs that provider assigned first.
   */
  private MembersInjector<SoundCloudActivity> soundCloudActivityMembersInjector;

  private Provider<PlayBarHelper> providesPlayBarHelperProvider;

  private Provider<DownloadHelper> providesDownloadHelperProvider;

  private Provider<SoundCloudFragmentPresenter> soundCloudFragmentPresenterProvider;

  private MembersInjector<SoundCloudFragment> soundCloudFragmentMembersInjector;

  /**
   * Private, so components come only from Builder.build(), which has already checked that the
   * required modules are present.
   */
  private DaggerSoundCloudViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each presenter factory receives provider fields, so those fields must be
   * assigned above it or the factory would hold null. FirebaseModule feeds two providers,
   * FirebaseHelper and InvitesHelper.
   */
  private void initialize(final Builder builder) {
    this.providesMediaPlayerHelperProvider =
        DoubleCheck.provider(
            MediaPlayerModule_ProvidesMediaPlayerHelperFactory.create(
                builder.mediaPlayerModule));

    this.providesSoundCloudHelperProvider =
        DoubleCheck.provider(
            RESTModule_ProvidesSoundCloudHelperFactory.create(builder.rESTModule));

    this.providesFirebaseHelperProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseHelperFactory.create(builder.firebaseModule));

    this.providesInAppPurchaseHelperProvider =
        DoubleCheck.provider(
            InAppPurchaseModule_ProvidesInAppPurchaseHelperFactory.create(
                builder.inAppPurchaseModule));

    this.providesAdHelperProvider =
        DoubleCheck.provider(AdModule_ProvidesAdHelperFactory.create(builder.adModule));

    this.providesFacebookHelperProvider =
        DoubleCheck.provider(
            FacebookModule_ProvidesFacebookHelperFactory.create(builder.facebookModule));

    // Second provider drawn from the same FirebaseModule instance as the FirebaseHelper provider.
    this.providesInvitesHelperProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesInvitesHelperFactory.create(builder.firebaseModule));

    // Seven helper providers are passed in constructor order; noOp means no member injection runs
    // on the presenter after it is constructed.
    this.soundCloudActivityPresenterProvider =
        DoubleCheck.provider(
            SoundCloudActivityPresenter_Factory.create(
                MembersInjectors.<SoundCloudActivityPresenter>noOp(),
                providesMediaPlayerHelperProvider,
                providesSoundCloudHelperProvider,
                providesFirebaseHelperProvider,
                providesInAppPurchaseHelperProvider,
                providesAdHelperProvider,
                providesFacebookHelperProvider,
                providesInvitesHelperProvider));

    // Built only after the presenter provider above is set, because it is handed that provider.
    this.soundCloudActivityMembersInjector =
        SoundCloudActivity_MembersInjector.create(soundCloudActivityPresenterProvider);

    // PlayBarHelper and DownloadHelper feed only the fragment presenter below.
    this.providesPlayBarHelperProvider =
        DoubleCheck.provider(
            PlayBarModule_ProvidesPlayBarHelperFactory.create(builder.playBarModule));

    this.providesDownloadHelperProvider =
        DoubleCheck.provider(
            DownloaderModule_ProvidesDownloadHelperFactory.create(builder.downloaderModule));

    // Reuses the cached MediaPlayer, SoundCloud and InAppPurchase helper providers that are also
    // passed to the activity presenter, so both presenters hold the same helper objects within one
    // component. The five providers are passed in constructor order.
    this.soundCloudFragmentPresenterProvider =
        DoubleCheck.provider(
            SoundCloudFragmentPresenter_Factory.create(
                MembersInjectors.<SoundCloudFragmentPresenter>noOp(),
                providesMediaPlayerHelperProvider,
                providesSoundCloudHelperProvider,
                providesPlayBarHelperProvider,
                providesInAppPurchaseHelperProvider,
                providesDownloadHelperProvider));

    this.soundCloudFragmentMembersInjector =
        SoundCloudFragment_MembersInjector.create(soundCloudFragmentPresenterProvider);
  }

  /**
   * Hands the activity to its members injector, which sets the members it was built for from the
   * cached presenter provider.
   */
  @Override
  public void inject(SoundCloudActivity soundCloudActivity) {
    soundCloudActivityMembersInjector.injectMembers(soundCloudActivity);
  }

  /**
   * Same as the activity case, using the fragment presenter provider.
   */
  @Override
  public void inject(SoundCloudFragment soundCloudFragment) {
    soundCloudFragmentMembersInjector.injectMembers(soundCloudFragment);
  }

  /**
   * Collects the modules; each setter rejects null at once through Preconditions.checkNotNull and
   * returns this so calls can chain.
   */
  public static final class Builder {
    private MediaPlayerModule mediaPlayerModule;

    private RESTModule rESTModule;

    private PlayBarModule playBarModule;

    private FirebaseModule firebaseModule;

    private InAppPurchaseModule inAppPurchaseModule;

    private AdModule adModule;

    private FacebookModule facebookModule;

    private DownloaderModule downloaderModule;

    /**
     * Held only for the build-time check; initialize reads nothing from it.
     */
    private BaseSCComponent baseSCComponent;

    private Builder() {}

    /**
     * Checks the fields one by one in this order, so when several are missing the exception names
     * the first: if both RESTModule and AdModule are unset, the message names RESTModule.
     */
    public SoundCloudViewComponent build() {
      if (mediaPlayerModule == null) {
        throw new IllegalStateException(
            MediaPlayerModule.class.getCanonicalName() + " must be set");
      }
      if (rESTModule == null) {
        throw new IllegalStateException(RESTModule.class.getCanonicalName() + " must be set");
      }
      if (firebaseModule == null) {
        throw new IllegalStateException(FirebaseModule.class.getCanonicalName() + " must be set");
      }
      if (inAppPurchaseModule == null) {
        throw new IllegalStateException(
            InAppPurchaseModule.class.getCanonicalName() + " must be set");
      }
      if (adModule == null) {
        throw new IllegalStateException(AdModule.class.getCanonicalName() + " must be set");
      }
      if (facebookModule == null) {
        throw new IllegalStateException(FacebookModule.class.getCanonicalName() + " must be set");
      }
      if (playBarModule == null) {
        throw new IllegalStateException(PlayBarModule.class.getCanonicalName() + " must be set");
      }
      if (downloaderModule == null) {
        throw new IllegalStateException(DownloaderModule.class.getCanonicalName() + " must be set");
      }
      // The parent component is required even though no provider here draws on it.
      if (baseSCComponent == null) {
        throw new IllegalStateException(BaseSCComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSoundCloudViewComponent(this);
    }

    /**
     * @deprecated This module doesn't need to be set, it's fine to omit it from your components.
     */
    @Deprecated
    public Builder genrePickerModule(GenrePickerModule genrePickerModule) {
      // Only null-checked and then dropped, because nothing in initialize reads a
      // GenrePickerModule.
      Preconditions.checkNotNull(genrePickerModule);
      return this;
    }

    /**
     * Setters may be called in any order and repeated; the last non-null value is the one kept.
     */
    public Builder mediaPlayerModule(MediaPlayerModule mediaPlayerModule) {
      this.mediaPlayerModule = Preconditions.checkNotNull(mediaPlayerModule);
      return this;
    }

    public Builder rESTModule(RESTModule rESTModule) {
      this.rESTModule = Preconditions.checkNotNull(rESTModule);
      return this;
    }

    public Builder playBarModule(PlayBarModule playBarModule) {
      this.playBarModule = Preconditions.checkNotNull(playBarModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder inAppPurchaseModule(InAppPurchaseModule inAppPurchaseModule) {
      this.inAppPurchaseModule = Preconditions.checkNotNull(inAppPurchaseModule);
      return this;
    }

    public Builder adModule(AdModule adModule) {
      this.adModule = Preconditions.checkNotNull(adModule);
      return this;
    }

    public Builder facebookModule(FacebookModule facebookModule) {
      this.facebookModule = Preconditions.checkNotNull(facebookModule);
      return this;
    }

    public Builder downloaderModule(DownloaderModule downloaderModule) {
      this.downloaderModule = Preconditions.checkNotNull(downloaderModule);
      return this;
    }

    /**
     * Supplies the parent graph; a null argument throws at once rather than at build().
     */
    public Builder baseSCComponent(BaseSCComponent baseSCComponent) {
      this.baseSCComponent = Preconditions.checkNotNull(baseSCComponent);
      return this;
    }
  }
}
