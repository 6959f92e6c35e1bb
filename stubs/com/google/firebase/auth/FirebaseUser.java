// Stand-in for Firebase Auth's signed-in user (not served here): holds the uid taken from the
// sign-in credential.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
