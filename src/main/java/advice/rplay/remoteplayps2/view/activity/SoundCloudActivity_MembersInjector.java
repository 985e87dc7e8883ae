/*
 * Dagger members injector that fills the presenter field of a SoundCloudActivity from a Provider.
 * Each injectMembers call takes a fresh get() from the provider, so whether activities share one
 * presenter depends on how the provider is scoped. injectPresenter makes the same assignment
 * without the null check on the instance.
 */
package advice.rplay.remoteplayps2.view.activity;

import advice.rplay.remoteplayps2.presenter.SoundCloudActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundCloudActivity_MembersInjector implements MembersInjector<SoundCloudActivity> {
  private final Provider<SoundCloudActivityPresenter> presenterProvider;

  public SoundCloudActivity_MembersInjector(Provider<SoundCloudActivityPresenter> presenterProvider) {
    // This check only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SoundCloudActivity> create(Provider<SoundCloudActivityPresenter> presenterProvider) {
    return new SoundCloudActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SoundCloudActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SoundCloudActivity instance, Provider<SoundCloudActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
