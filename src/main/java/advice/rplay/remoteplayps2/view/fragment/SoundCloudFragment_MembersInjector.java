/*
 * Dagger members injector that sets the presenter field of a SoundCloudFragment from a Provider.
 * injectMembers rejects a null fragment and then assigns presenterProvider.get(), whose scoping
 * decides whether fragments share one presenter. The static injectPresenter assigns the same way
 * without the null check.
 */
package advice.rplay.remoteplayps2.view.fragment;

import advice.rplay.remoteplayps2.presenter.SoundCloudFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundCloudFragment_MembersInjector implements MembersInjector<SoundCloudFragment> {
  private final Provider<SoundCloudFragmentPresenter> presenterProvider;

  public SoundCloudFragment_MembersInjector(Provider<SoundCloudFragmentPresenter> presenterProvider) {
    // This check only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SoundCloudFragment> create(Provider<SoundCloudFragmentPresenter> presenterProvider) {
    return new SoundCloudFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SoundCloudFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SoundCloudFragment instance, Provider<SoundCloudFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
