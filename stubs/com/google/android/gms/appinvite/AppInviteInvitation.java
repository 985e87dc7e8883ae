// Stand-in for App Invites' AppInviteInvitation: IntentBuilder makes the invitation screen's intent
// (ACTION_INVITE with EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_DEEP_LINK (a Uri), EXTRA_CALL_TO_ACTION);
// getInvitationIds reads the EXTRA_INVITATION_IDS string array that screen returns (empty when none).
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public class AppInviteInvitation {
    public static final String ACTION_INVITE = "com.google.android.gms.appinvite.stub.INVITE";
    public static final String EXTRA_TITLE = "com.google.android.gms.appinvite.stub.TITLE";
    public static final String EXTRA_MESSAGE = "com.google.android.gms.appinvite.stub.MESSAGE";
    public static final String EXTRA_DEEP_LINK = "com.google.android.gms.appinvite.stub.DEEP_LINK";
    public static final String EXTRA_CALL_TO_ACTION = "com.google.android.gms.appinvite.stub.CALL_TO_ACTION";
    public static final String EXTRA_INVITATION_IDS = "com.google.android.gms.appinvite.stub.INVITATION_IDS";

    public static String[] getInvitationIds(int resultCode, Intent data) {
        String[] ids = data == null ? null : data.getStringArrayExtra(EXTRA_INVITATION_IDS);
        return ids == null ? new String[0] : ids;
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(String title) {
            intent = new Intent(ACTION_INVITE).putExtra(EXTRA_TITLE, title);
        }

        /**
         * The message is stored at any length, while the Play services builder rejects one longer
         * than 100 characters.
         */
        public IntentBuilder setMessage(String message) {
            intent.putExtra(EXTRA_MESSAGE, message);
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            intent.putExtra(EXTRA_DEEP_LINK, deepLink);
            return this;
        }

        /**
         * Any text is stored here, while the Play services builder rejects call-to-action text
         * outside 2 to 20 characters.
         */
        public IntentBuilder setCallToActionText(String callToActionText) {
            intent.putExtra(EXTRA_CALL_TO_ACTION, callToActionText);
            return this;
        }

        public Intent build() {
            return new Intent(intent);
        }
    }
}
