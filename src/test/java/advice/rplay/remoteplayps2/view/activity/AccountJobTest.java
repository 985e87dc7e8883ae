/*
 * Drives sign-up from the onboarding screen of SoundCloudActivity: e-mail registration through the
 * sign-up dialog, and Facebook login through the started login activity and its result. Each test
 * starts the activity on the served tracks with FirebaseAuth reset and waits until onboarding
 * shows. Outcomes are read from the saved signature, the Firebase current user, the snackbar text
 * on the main view, and which of viewPager and onboardingLayout is visible.
 */
package advice.rplay.remoteplayps2.view.activity;

import static advice.rplay.remoteplayps2.AppTestSupport.serve;
import static advice.rplay.remoteplayps2.AppTestSupport.snackbarText;
import static advice.rplay.remoteplayps2.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import advice.rplay.remoteplayps2.AppTestSupport;
import advice.rplay.remoteplayps2.utils.SharedPreferencesUtils;
import advice.rplay.remoteplayps2.view.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-up by e-mail and Facebook sign-in, from the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    private ActivityController<SoundCloudActivity> controller;
    private SoundCloudActivity activity;

    @Before
    public void setUp() throws Exception {
        serve(AppTestSupport.TRACKS);
        // Clears any user signed in by an earlier test, so the null-user checks and the sign-in
        // waits start from no user.
        FirebaseAuth.resetForTest();
        controller = Robolectric.buildActivity(SoundCloudActivity.class).setup().visible();
        activity = controller.get();
        // The sign-in buttons sit on the onboarding layout, so no test may click them before it is
        // visible.
        waitFor(() -> activity.onboardingLayout.getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        // Runs the activity through to destroy so it does not stay alive into the next test.
        controller.pause().stop().destroy();
    }

    /**
     * Opens the sign-up dialog from the e-mail button, fills both fields of the latest dialog and
     * submits; the result arrives later, so callers wait for it.
     */
    private void register(String email, String password) {
        activity.signinEmailBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sign_up_email)).setText(email);
        ((EditText) dialog.findViewById(R.id.sign_up_password)).setText(password);
        dialog.findViewById(R.id.sign_up_register).performClick();
    }

    /**
     * Clicking the Facebook button must start a login activity for result; the returned record
     * lets a test send that activity's result back.
     */
    private ShadowActivity.IntentForResult facebookLogin() {
        activity.facebookSigninBtn.performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginManager.ACTION_LOGIN, login.intent.getAction());
        return login;
    }

    @Test
    public void emailSignUpSavesSignatureAndShowsMainPage() throws Exception {
        // A successful registration stores the e-mail as signature, shows the success snackbar,
        // and swaps onboarding (now GONE) for the pager.
        register("fan@example.com", "secret1");
        waitFor(() -> "fan@example.com".equals(SharedPreferencesUtils.getSignature(activity)));
        waitFor(() -> "Success to register".equals(snackbarText(activity.mainView)));
        waitFor(() -> activity.viewPager.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.onboardingLayout.getVisibility());
    }

    @Test
    public void refusedPasswordEndsInAuthenticationFailed() throws Exception {
        // The password "short" must fail: the failure snackbar appears and no signature is saved.
        register("fan@example.com", "short");
        waitFor(() -> "Authentication failed.".equals(snackbarText(activity.mainView)));
        assertNull(SharedPreferencesUtils.getSignature(activity));
    }

    @Test
    public void facebookLoginWithTokenSignsIn() throws Exception {
        ShadowActivity.IntentForResult login = facebookLogin();
        // RESULT_OK with a token extra acts as a completed login; the token must yield a Firebase
        // user and the same success snackbar and pager as e-mail sign-up.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_TOKEN, "facebook-token"));
        waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        waitFor(() -> "Success to register".equals(snackbarText(activity.mainView)));
        waitFor(() -> activity.viewPager.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelledFacebookLoginIsReported() throws Exception {
        ShadowActivity.IntentForResult login = facebookLogin();
        // A cancelled result with no data must be reported in the snackbar and leave no Firebase
        // user.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> "facebook:onCancel".equals(snackbarText(activity.mainView)));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
