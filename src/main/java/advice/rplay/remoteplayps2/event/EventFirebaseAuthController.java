/*
 * Events for Firebase sign-in state and account operations: signed-in and signed-out markers, a
 * wrapper for the Task from a Facebook-credential sign-in, and account-creation success (with
 * email) or failure.
 */
package advice.rplay.remoteplayps2.event;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class EventFirebaseAuthController {
    public static class SignedInEvent {
    }

    public static class SignedOutEvent {
    }

    public static class onAuthFacebookCredentialsCompleted {
        /**
         * Subscribers read the outcome from this Task, for example with isSuccessful() or
         * getException().
         */
        public Task<AuthResult> task;

        public onAuthFacebookCredentialsCompleted(Task<AuthResult> task) {
            this.task = task;
        }
    }

    public static class onCreateAccountSuccess {
        public String email;

        public onCreateAccountSuccess(String email) {
            this.email = email;
        }
    }

    public static class onCreateAccountFailed {
    }
}
