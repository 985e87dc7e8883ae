/*
 * Listens for Firebase authentication state changes. It posts SignedInEvent or SignedOutEvent on
 * the default EventBus, depending on whether a current user exists. The single instance is
 * attached and detached with setListener and removeListener. Call them in pairs with the same
 * FirebaseAuth object so no stale registration keeps firing.
 */
package advice.rplay.remoteplayps2.eventmanager;

import advice.rplay.remoteplayps2.event.EventFirebaseAuthController;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.greenrobot.eventbus.EventBus;

public final class FirebaseAuthEventManager implements FirebaseAuth.AuthStateListener {
    private static final String TAG = "FirebaseAuthEventManager";

    private FirebaseAuthEventManager() {
    }

    public static FirebaseAuthEventManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setListener(FirebaseAuth mAuth) {
        // Registering the same singleton on several FirebaseAuth objects makes each of them post
        // into the same event stream.
        mAuth.addAuthStateListener(this);
    }

    public void removeListener(FirebaseAuth mAuth) {
        mAuth.removeAuthStateListener(this);
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        // State is read from the FirebaseAuth passed in, not from a stored reference. The same
        // listener therefore works for any instance it is attached to.
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            // User is signed in
            Log.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
            EventBus.getDefault().post(new EventFirebaseAuthController.SignedInEvent());
        } else {
            // User is signed out
            Log.d(TAG, "onAuthStateChanged:signed_out");
            EventBus.getDefault().post(new EventFirebaseAuthController.SignedOutEvent());
        }
    }

    private static class Holder {
        private static final FirebaseAuthEventManager INSTANCE = new FirebaseAuthEventManager();
    }
}
