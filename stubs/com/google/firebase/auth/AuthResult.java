// Stand-in for Firebase Auth's AuthResult: the type of a sign-in task's result.
package com.google.firebase.auth;

public interface AuthResult {
}
