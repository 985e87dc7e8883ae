/*
 * Gives Dagger PlayBarHelper instances, each built with a Context taken from the provider.
 */
package advice.rplay.remoteplayps2.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayBarHelper_Factory implements Factory<PlayBarHelper> {
  private final Provider<Context> contextProvider;

  public PlayBarHelper_Factory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayBarHelper get() {
    // Every call creates a separate helper.
    return new PlayBarHelper(contextProvider.get());
  }

  public static Factory<PlayBarHelper> create(Provider<Context> contextProvider) {
    return new PlayBarHelper_Factory(contextProvider);
  }
}
