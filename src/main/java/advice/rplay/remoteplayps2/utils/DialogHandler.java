/*
 * Builds the genre and sign-up dialogs in the constructor and keeps them in static fields. The
 * static show methods open whichever dialogs the latest DialogHandler built. The register button
 * closes the sign-up dialog and posts the entered email and password on EventBus.
 */
package advice.rplay.remoteplayps2.utils;

import advice.rplay.remoteplayps2.R;
import advice.rplay.remoteplayps2.event.EventDialogController;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

/**
 * DialogHandler builds the genre dialog and the sign up dialog
 */
public class DialogHandler {

    /**
     * Static and replaced by every construction. showGenreDialog and showSignUpDialog need a
     * DialogHandler to have been built first.
     */
    private static Dialog genreDialog;
    private static Dialog signUpDialog;
    public static EditText emailField;
    private static EditText passwordField;

    public DialogHandler(Context context) {
        genreDialog = new Dialog(context);
        genreDialog.setContentView(R.layout.dialog_genre);
        initialSignUpDialog(context);
    }

    private void initialSignUpDialog(Context context) {
        signUpDialog = new Dialog(context);
        signUpDialog.setContentView(R.layout.dialog_sign_up);
        emailField = signUpDialog.findViewById(R.id.sign_up_email);
        passwordField = signUpDialog.findViewById(R.id.sign_up_password);
        signUpDialog.findViewById(R.id.sign_up_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time; empty fields are posted as empty strings.
                signUpDialog.dismiss();
                EventBus.getDefault().post(new EventDialogController.onRegisterAccount(
                        emailField.getText().toString(), passwordField.getText().toString()));
            }
        });
    }

    public Dialog getGenreDialog() {
        return genreDialog;
    }

    public static void showGenreDialog() {
        genreDialog.show();
    }

    public static void showSignUpDialog() {
        signUpDialog.show();
    }
}
