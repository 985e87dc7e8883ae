/*
 * Adapts FacebookModule to the Factory interface: create wraps a module, and each get returns
 * providesFacebookHelper's result, failing with the supplied message if it is null.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.FacebookHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookModule_ProvidesFacebookHelperFactory implements Factory<FacebookHelper> {

  private final FacebookModule module;

  public FacebookModule_ProvidesFacebookHelperFactory(FacebookModule module) {
    // A null module gets past this line unless assertions are enabled, and then fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public FacebookHelper get() {
    return Preconditions.checkNotNull(
        module.providesFacebookHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookHelper> create(FacebookModule module) {
    return new FacebookModule_ProvidesFacebookHelperFactory(module);
  }
}
