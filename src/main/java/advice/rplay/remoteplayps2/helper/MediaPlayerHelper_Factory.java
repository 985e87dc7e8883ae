/*
 * Gives Dagger MediaPlayerHelper instances, each built with a Context taken from the provider.
 */
package advice.rplay.remoteplayps2.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerHelper_Factory implements Factory<MediaPlayerHelper> {
  private final Provider<Context> contextProvider;

  public MediaPlayerHelper_Factory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayerHelper get() {
    // Each get() constructs a new helper; any scoping is applied elsewhere.
    return new MediaPlayerHelper(contextProvider.get());
  }

  public static Factory<MediaPlayerHelper> create(Provider<Context> contextProvider) {
    return new MediaPlayerHelper_Factory(contextProvider);
  }
}
