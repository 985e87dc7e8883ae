/*
 * Handles app invitation results and Google API client connection failures. For a successful
 * result, the deep link is pulled from the invitation intent and posted as a DeepLinkEvent on the
 * default EventBus. Unsuccessful results and failed connections are only logged, so subscribers
 * hear nothing about them.
 */
package advice.rplay.remoteplayps2.eventmanager;

import advice.rplay.remoteplayps2.event.EventDeepLinkController;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public final class InvitesEventManager implements GoogleApiClient.OnConnectionFailedListener, ResultCallback<AppInviteInvitationResult> {
    private static final String TAG = "InvitesEventManager";

    private InvitesEventManager() {
    }

    /**
     * Returns the one shared instance, created on first use by the Holder class.
     */
    public static InvitesEventManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onResult(@NonNull AppInviteInvitationResult result) {
        if (result.getStatus().isSuccess()) {
            // Extract deep link from Intent
            Intent intent = result.getInvitationIntent();
            // The value is posted without a null or empty check, so subscribers should handle a
            // missing link.
            String deepLink = AppInviteReferral.getDeepLink(intent);

            Log.d(TAG, "Deep link found: " + deepLink);
            EventBus.getDefault().post(new EventDeepLinkController.DeepLinkEvent(deepLink));
        } else {
            Log.d(TAG, "No deep link found.");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The ConnectionResult is logged for diagnosis only.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    private static class Holder {
        private static final InvitesEventManager INSTANCE = new InvitesEventManager();
    }
}
