/*
 * Gives Dagger InvitesHelper instances, each built with a Context taken from the provider.
 */
package advice.rplay.remoteplayps2.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitesHelper_Factory implements Factory<InvitesHelper> {
  private final Provider<Context> contextProvider;

  public InvitesHelper_Factory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvitesHelper get() {
    // Every call creates a fresh helper; scoping happens outside.
    return new InvitesHelper(contextProvider.get());
  }

  public static Factory<InvitesHelper> create(Provider<Context> contextProvider) {
    return new InvitesHelper_Factory(contextProvider);
  }
}
