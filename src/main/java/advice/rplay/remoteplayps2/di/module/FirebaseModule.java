/*
 * Builds one FirebaseHelper and one InvitesHelper from the same Context at construction and
 * exposes each through its own provider method, which returns the stored instance rather than a
 * new one.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.FirebaseHelper;
import advice.rplay.remoteplayps2.helper.InvitesHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class FirebaseModule {
    private FirebaseHelper firebaseHelper;
    private InvitesHelper invitesHelper;

    public FirebaseModule(Context context) {
        // Both helpers are built eagerly here, before any provider is called.
        firebaseHelper = new FirebaseHelper(context);
        invitesHelper = new InvitesHelper(context);
    }

    @Provides @PerSection public FirebaseHelper providesFirebaseHelper() {
        return firebaseHelper;
    }

    @Provides @PerSection public InvitesHelper providesInvitesHelper() {
        return invitesHelper;
    }
}
