/*
 * Runs Facebook login and turns its token into a Firebase credential. The login result comes back
 * as an activity result. It must be passed to onActivityResult so the CallbackManager can hand it
 * to FacebookEventManager. getCredential then builds the credential that
 * FirebaseHelper.signInFacebookCredentials takes.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.eventmanager.FacebookEventManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;

import java.util.Arrays;

import javax.inject.Inject;

@PerSection public class FacebookHelper {

  private static final String TAG = "FacebookHelper";
  private CallbackManager callbackManager;

  @Inject public FacebookHelper(Context context) {
    callbackManager = CallbackManager.Factory.create();
    // Links login results delivered to this callbackManager to the FacebookEventManager singleton.
    LoginManager.getInstance().registerCallback(callbackManager, FacebookEventManager.getInstance());
  }

  public void login(Activity activity) {
    Log.d(TAG, "Facebook login");
    // Asks only for the email and public_profile read permissions.
    LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  public AuthCredential getCredential(AccessToken token) {
    Log.d(TAG, "handleFacebookAccessToken:" + token);
    return FacebookAuthProvider.getCredential(token.getToken());
  }
}
