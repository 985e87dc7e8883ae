/*
 * Sends app invitations and reads incoming ones through Google App Invites. buildGoogleApiClient
 * must be called first: it stores the activity, builds an auto-managed GoogleApiClient with
 * InvitesEventManager as the failure listener, and at once asks for any pending invitation.
 * displayInvitePicker then starts the invite screen from that stored activity. The host activity
 * must forward its results to onSentResult, which only logs the sent invitation IDs.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.R;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.eventmanager.InvitesEventManager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;

@PerSection public class InvitesHelper {
  private static final String TAG = "InvitesHelper";
  private GoogleApiClient mGoogleApiClient;

  private Context context;
  /**
   * Parsed as a Uri and attached to every invitation as its deep link.
   */
  private static final String DEEP_LINK = "FireBase_Invites_Text";
  /**
   * onSentResult ignores any activity result whose request code is not 1.
   */
  private static final int REQUEST_INVITE = 1;
  private AppCompatActivity appCompatActivity;

  @Inject public InvitesHelper(Context context) {
    this.context = context;
  }

  public void buildGoogleApiClient(AppCompatActivity appCompatActivity) {
    Log.d(TAG, "Invites buildGoogleApiClient");
    this.appCompatActivity = appCompatActivity;
    // enableAutoManage ties connecting and disconnecting to the activity's lifecycle, and the
    // event manager receives connection failures.
    mGoogleApiClient = new GoogleApiClient.Builder(context)
        .enableAutoManage(appCompatActivity, InvitesEventManager.getInstance())
        .addApi(AppInvite.API)
        .build();

    // Runs after the client is built, so getInvitation always receives a non-null client.
    deepLinkListener();
  }

  public void displayInvitePicker() {
    Log.d(TAG, "Display invite picker");
    Intent invitationIntent = new AppInviteInvitation.IntentBuilder(
        context.getString(R.string.invitation_title))
        .setMessage(context.getString(R.string.invitation_message))
        .setDeepLink(Uri.parse(DEEP_LINK))
        .setCallToActionText(context.getString(R.string.invitation_cta))
        .build();

    // Uses the activity stored by buildGoogleApiClient; before that call, the field is null.
    appCompatActivity.startActivityForResult(invitationIntent, REQUEST_INVITE);
  }

  private void deepLinkListener() {
    // Lets the API open the received deep link by itself.
    boolean autoLaunchDeepLink = true;
    AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, appCompatActivity, autoLaunchDeepLink)
        .setResultCallback(InvitesEventManager.getInstance());
  }

  public void onSentResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_INVITE) {
      if (resultCode == AppCompatActivity.RESULT_OK) {
        // Get the invitation IDs of all sent messages
        String[] ids = AppInviteInvitation.getInvitationIds(resultCode, data);
        for (String id : ids) {
          Log.d(TAG, "onActivityResult: sent invitation " + id);
        }
      } else {
        // Any result other than RESULT_OK, including a cancelled picker, lands here.
        Log.d(TAG, "onActivityResult: Sending invitation failed "
            + "Request: " + requestCode + " Result Code: " + resultCode);
      }
    }
  }
}
