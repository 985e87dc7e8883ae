/*
 * Event holding the email and password for an account registration request. Both are stored as
 * given, with no checks.
 */
package advice.rplay.remoteplayps2.event;

public class EventDialogController {
    public static class onRegisterAccount {
        public String email;
        public String password;

        public onRegisterAccount(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
