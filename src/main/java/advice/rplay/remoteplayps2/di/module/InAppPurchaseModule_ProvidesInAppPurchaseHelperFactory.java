/*
 * Exposes InAppPurchaseModule through the Factory interface: create wraps the given module, and
 * get returns providesInAppPurchaseHelper's helper after a not-null check that throws with the
 * supplied message on null.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.InAppPurchaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppPurchaseModule_ProvidesInAppPurchaseHelperFactory implements Factory<InAppPurchaseHelper> {

  private final InAppPurchaseModule module;

  public InAppPurchaseModule_ProvidesInAppPurchaseHelperFactory(InAppPurchaseModule module) {
    // This is only enforced with assertions enabled; without them a null module is stored and
    // fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public InAppPurchaseHelper get() {
    return Preconditions.checkNotNull(
        module.providesInAppPurchaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InAppPurchaseHelper> create(InAppPurchaseModule module) {
    return new InAppPurchaseModule_ProvidesInAppPurchaseHelperFactory(module);
  }
}
