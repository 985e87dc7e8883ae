/*
 * Gives Dagger SoundCloudHelper instances, each built with a Context taken from the provider.
 */
package advice.rplay.remoteplayps2.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundCloudHelper_Factory implements Factory<SoundCloudHelper> {
  private final Provider<Context> contextProvider;

  public SoundCloudHelper_Factory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundCloudHelper get() {
    // Each get() builds a new helper, which creates its two services again.
    return new SoundCloudHelper(contextProvider.get());
  }

  public static Factory<SoundCloudHelper> create(Provider<Context> contextProvider) {
    return new SoundCloudHelper_Factory(contextProvider);
  }
}
