/*
 * Wraps an AdModule as a Factory whose get delegates to providesAdHelper and rejects a null
 * result, so each get returns the module's held AdHelper.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.AdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdModule_ProvidesAdHelperFactory implements Factory<AdHelper> {

  private final AdModule module;

  public AdModule_ProvidesAdHelperFactory(AdModule module) {
    // This is checked only when Java assertions are enabled; otherwise a null module fails later,
    // on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AdHelper get() {
    return Preconditions.checkNotNull(
        module.providesAdHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdHelper> create(AdModule module) {
    return new AdModule_ProvidesAdHelperFactory(module);
  }
}
