// Stand-in for App Invites' AppInvite: API to add to a GoogleApiClient; AppInviteApi.getInvitation answers
// INVITATION_DELAY_MS later on the main thread: success with the activity's intent when that intent
// has data (the invitation deep link), else a non-success status. The deep link is not auto-launched.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class AppInvite {
    public static final Api API = new Api("AppInvite.API");
    public static final long INVITATION_DELAY_MS = 500;

    public static class AppInviteApi {
        public static PendingResult<AppInviteInvitationResult> getInvitation(
                GoogleApiClient client, Activity activity, boolean autoLaunchDeepLink) {
            Intent intent = activity == null ? null : activity.getIntent();
            boolean invited = intent != null && intent.getData() != null;
            return new PendingResult<>(new AppInviteInvitationResult(
                    new Status(invited), invited ? intent : null), INVITATION_DELAY_MS);
        }
    }
}
