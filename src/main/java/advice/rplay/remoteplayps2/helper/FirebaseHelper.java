/*
 * Wraps FirebaseAuth for email sign-up and credential sign-in, and reports each outcome on
 * EventBus instead of returning it. addAuthStateListener and removeAuthStateListener both hand the
 * same auth instance to FirebaseAuthEventManager, which holds the state listener.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventFirebaseAuthController;
import advice.rplay.remoteplayps2.eventmanager.FirebaseAuthEventManager;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerSection public class FirebaseHelper {

  private static final String TAG = "FirebaseHelper";
  private FirebaseAuth mAuth;

  @Inject public FirebaseHelper(Context context) {
    // The default FirebaseAuth instance, shared with the rest of the process.
    mAuth = FirebaseAuth.getInstance();
  }

  public void addAuthStateListener() {
    FirebaseAuthEventManager.getInstance().setListener(mAuth);
  }

  public void removeAuthStateListener() {
    FirebaseAuthEventManager.getInstance().removeListener(mAuth);
  }

  /**
   * email is final because the completion listener captures it for the success event; the password
   * is only passed on to Firebase.
   */
  public void createAccount(Activity activity, final String email, String password) {
    Log.d(TAG, "createAccount: " + email);
    mAuth.createUserWithEmailAndPassword(email, password)
        .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
          @Override public void onComplete(@NonNull Task<AuthResult> task) {
            Log.d(TAG, "createUserWithEmail:onComplete: " + task.isSuccessful());
            if (task.isSuccessful()) {
              // Success carries the email. Failure carries nothing, so subscribers cannot tell why
              // it failed.
              EventBus.getDefault().post(new EventFirebaseAuthController.onCreateAccountSuccess(email));
            } else {
              EventBus.getDefault().post(new EventFirebaseAuthController.onCreateAccountFailed());
            }
          }
        });
  }

  public void signInFacebookCredentials(Activity activity, AuthCredential credential) {
    Log.d(TAG, "signInWithCredential");
    mAuth.signInWithCredential(credential)
        .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
          @Override public void onComplete(@NonNull Task<AuthResult> task) {
            Log.d(TAG, "signInWithCredential:onComplete: " + task.isSuccessful());
            // The whole task is posted on success and failure alike, so subscribers call
            // isSuccessful themselves.
            EventBus.getDefault().post(new EventFirebaseAuthController.onAuthFacebookCredentialsCompleted(task));
          }
        });
  }
}
