/*
 * Gives Dagger InAppPurchaseHelper instances, each built with a Context taken from the provider.
 */
package advice.rplay.remoteplayps2.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppPurchaseHelper_Factory implements Factory<InAppPurchaseHelper> {
  private final Provider<Context> contextProvider;

  public InAppPurchaseHelper_Factory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppPurchaseHelper get() {
    // Every get() builds a new helper; any scoping is applied outside this factory.
    return new InAppPurchaseHelper(contextProvider.get());
  }

  public static Factory<InAppPurchaseHelper> create(Provider<Context> contextProvider) {
    return new InAppPurchaseHelper_Factory(contextProvider);
  }
}
