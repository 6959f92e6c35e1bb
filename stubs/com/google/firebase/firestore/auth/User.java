// Stand-in for the Firestore signed-in user (not served here).
package com.google.firebase.firestore.auth;

public final class User {
}
