// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth is served in no usable
// version): the credential a sign-in provider hands to FirebaseAuth.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
