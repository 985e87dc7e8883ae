/*
 * Supplies InvitesHelper from a FirebaseModule: create wraps the module, and get returns
 * providesInvitesHelper's result, throwing with the given message when that result is null.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.InvitesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidesInvitesHelperFactory implements Factory<InvitesHelper> {

  private final FirebaseModule module;

  public FirebaseModule_ProvidesInvitesHelperFactory(FirebaseModule module) {
    // This is only checked when assertions are on; a null module otherwise fails at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public InvitesHelper get() {
    return Preconditions.checkNotNull(
        module.providesInvitesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitesHelper> create(FirebaseModule module) {
    return new FirebaseModule_ProvidesInvitesHelperFactory(module);
  }
}
