/*
 * Declares the callbacks an implementer provides so other code can open and fill a play bar,
 * toggle a spinner, close the keyboard, and report media player events, Facebook and Firebase
 * sign-in results, sign-in state changes and purchase, consume or inventory outcomes.
 */
package advice.rplay.remoteplayps2.view.panel;

import android.media.MediaPlayer;

import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Proxy interface for SoundCloudActivity
 */
public interface SoundCloudActivityPanel {

    void openPlayBar();

    void setPlayBarTitle(String title);

    void setPlayBarImage(String imageUrl);

    void showSpinner(final boolean show);

    void closeKeyboard();

    void mediaPlayerOnPrepared(MediaPlayer mp);

    void mediaPlayerOnCompletion(MediaPlayer mp);

    void mediaPlayerOnError(MediaPlayer mp);

    void onFacebookCancel();

    void onFacebookError();

    void onFacebookSuccess(LoginResult loginResult);

    /**
     * Hands over the whole Firebase task rather than its outcome, so the implementer checks for
     * itself whether the credential sign-in succeeded.
     */
    void onFacebookCredentialsCompleted(Task<AuthResult> task);

    void onFirebaseCredentialsCompleted(String uid);

    void onFirebaseCredentialsFailed();

    void onSignedOut();

    void onSignedIn();

    void onConsume();

    void onConsumeFailed();

    void onPurchaseFailed();

    void onQueryInventoryFailed();
}
