/*
 * Serves MainApplication from a MainApplicationModule: get returns providesApplication's result
 * and throws with the given message if it is null, and create wraps a module in a new factory.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainApplicationModule_ProvidesApplicationFactory implements Factory<MainApplication> {

  private final MainApplicationModule module;

  public MainApplicationModule_ProvidesApplicationFactory(MainApplicationModule module) {
    // This is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MainApplication get() {
    return Preconditions.checkNotNull(
        module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainApplication> create(MainApplicationModule module) {
    return new MainApplicationModule_ProvidesApplicationFactory(module);
  }

  /**
   * Calls providesApplication directly on the given module, skipping the null check that get
   * applies, so a null stored application is returned as null.
   */
  public static MainApplication proxyProvidesApplication(MainApplicationModule instance) {
    return instance.providesApplication();
  }
}
