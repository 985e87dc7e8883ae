/*
 * Supplies FirebaseHelper from a FirebaseModule: create wraps the module, and get returns
 * providesFirebaseHelper's stored helper, throwing with the given message if that value is null.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.FirebaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidesFirebaseHelperFactory implements Factory<FirebaseHelper> {

  private final FirebaseModule module;

  public FirebaseModule_ProvidesFirebaseHelperFactory(FirebaseModule module) {
    // This is only checked with assertions enabled; otherwise a null module surfaces as an
    // exception inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseHelper get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseHelper> create(FirebaseModule module) {
    return new FirebaseModule_ProvidesFirebaseHelperFactory(module);
  }
}
