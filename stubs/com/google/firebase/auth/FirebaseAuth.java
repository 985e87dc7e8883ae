// Stand-in for Firebase Auth's FirebaseAuth: accounts live in memory for the run (e-mail -> password).
// Creating an account refuses a malformed or already registered e-mail and a password under 6
// characters, else registers and signs in; a credential with a token signs in. Tasks complete and
// AuthStateListeners hear each sign-in/out (and once when added) later on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    private static FirebaseAuth instance;
    private final Map<String, String> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The stand-in's own, for tests: the instance forgets its accounts, signed-in user and listeners. */
    public static synchronized void resetForTest() {
        FirebaseAuth auth = getInstance();
        auth.accounts.clear();
        auth.listeners.clear();
        auth.currentUser = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Task<AuthResult> task = new Task<>();
        post(() -> {
            // A null or empty e-mail or password fails the task here; Firebase throws
            // IllegalArgumentException before making one.
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                task.complete(new Exception("The email address is badly formatted."));
            } else if (accounts.containsKey(email)) {
                task.complete(new Exception("The email address is already in use by another account."));
            } else if (password == null || password.length() < 6) {
                task.complete(new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
            } else {
                accounts.put(email, password);
                signIn("email:" + email);
                task.complete(null);
            }
        });
        return task;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        Task<AuthResult> task = new Task<>();
        post(() -> {
            // A null credential fails the task here; Firebase throws NullPointerException at the
            // call.
            if (credential == null || credential.token == null || credential.token.isEmpty()) {
                task.complete(new Exception("The supplied auth credential is malformed."));
            } else {
                signIn(credential.provider + ":" + credential.token);
                task.complete(null);
            }
        });
        return task;
    }

    private void signIn(String uid) {
        currentUser = new FirebaseUser(uid);
        tellListeners();
    }

    private void tellListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            post(() -> listener.onAuthStateChanged(this));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
