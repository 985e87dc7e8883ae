/*
 * Events wrapping the three Facebook login callback outcomes: success with its LoginResult,
 * cancellation, and error with its FacebookException.
 */
package advice.rplay.remoteplayps2.event;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class EventFacebookController {
    public static class ErrorEvent {
        /**
         * The no-argument form leaves error null, so subscribers must check it before use.
         */
        public ErrorEvent() {
        }

        public ErrorEvent(FacebookException error) {
            this.error = error;
        }

        public FacebookException error;
    }

    public static class CancelEvent {
    }

    public static class SuccessEvent {
        public LoginResult loginResult;

        public SuccessEvent(LoginResult loginResult) {
            this.loginResult = loginResult;
        }
    }
}
