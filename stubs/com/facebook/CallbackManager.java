// Stand-in for Facebook's CallbackManager: turns the result of LoginManager's login intent
// (request code LoginManager.REQUEST_CODE) into the registered callback's onSuccess (RESULT_OK with
// a LoginManager.EXTRA_TOKEN string), onError (RESULT_OK without) or onCancel (RESULT_CANCELED).
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** The stand-in's own: LoginManager.registerCallback hands the callback over here. */
    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE) return false;
        if (loginCallback == null) return true;
        String token = data == null ? null : data.getStringExtra(LoginManager.EXTRA_TOKEN);
        if (resultCode == Activity.RESULT_CANCELED) loginCallback.onCancel();
        else if (resultCode != Activity.RESULT_OK) loginCallback.onError(new FacebookException("Login failed: result " + resultCode));
        else if (token == null || token.isEmpty()) loginCallback.onError(new FacebookException("Login returned no access token"));
        else loginCallback.onSuccess(new LoginResult(new AccessToken(token)));
        return true;
    }
}
