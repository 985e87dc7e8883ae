// Stand-in for Facebook's LoginManager: logInWithReadPermissions starts the stand-in's login intent
// (ACTION_LOGIN, permissions in EXTRA_PERMISSIONS) for result REQUEST_CODE; whoever answers it (a test,
// as Facebook's screen would) returns EXTRA_TOKEN, read by CallbackManager.onActivityResult.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.stub.LOGIN";
    public static final String EXTRA_PERMISSIONS = "com.facebook.stub.PERMISSIONS";
    public static final String EXTRA_TOKEN = "com.facebook.stub.TOKEN";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        // Throws ActivityNotFoundException when nothing handles ACTION_LOGIN; Facebook's own login
        // screen ships with its SDK.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
