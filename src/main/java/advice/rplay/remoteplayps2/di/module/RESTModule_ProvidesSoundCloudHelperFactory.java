/*
 * Supplies SoundCloudHelper from a RESTModule: create wraps the module, and get returns
 * providesSoundCloudHelper's helper after a not-null check that throws with the given message.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.SoundCloudHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RESTModule_ProvidesSoundCloudHelperFactory implements Factory<SoundCloudHelper> {

  private final RESTModule module;

  public RESTModule_ProvidesSoundCloudHelperFactory(RESTModule module) {
    // This is only enforced when assertions are enabled; without them a null module fails at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SoundCloudHelper get() {
    return Preconditions.checkNotNull(
        module.providesSoundCloudHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundCloudHelper> create(RESTModule module) {
    return new RESTModule_ProvidesSoundCloudHelperFactory(module);
  }
}
