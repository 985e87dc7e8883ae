// Stand-in for App Invites' AppInviteReferral: the deep link is the invitation intent's data.
package com.google.android.gms.appinvite;

import android.content.Intent;

public class AppInviteReferral {
    public static String getDeepLink(Intent intent) {
        return intent == null ? null : intent.getDataString();
    }
}
