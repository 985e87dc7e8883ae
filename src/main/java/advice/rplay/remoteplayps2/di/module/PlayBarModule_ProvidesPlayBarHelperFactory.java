/*
 * Adapts PlayBarModule to the Factory interface: create wraps a module, and get returns
 * providesPlayBarHelper's helper, throwing with the supplied message if it is null.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.PlayBarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayBarModule_ProvidesPlayBarHelperFactory implements Factory<PlayBarHelper> {

  private final PlayBarModule module;

  public PlayBarModule_ProvidesPlayBarHelperFactory(PlayBarModule module) {
    // This is checked only with assertions enabled, so otherwise a null module fails later, inside
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PlayBarHelper get() {
    return Preconditions.checkNotNull(
        module.providesPlayBarHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayBarHelper> create(PlayBarModule module) {
    return new PlayBarModule_ProvidesPlayBarHelperFactory(module);
  }
}
