// Stand-in for the Firestore auth credentials provider's internal callback (not served here).
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public final class FirebaseAuthCredentialsProvider {
    public static void b(FirebaseAuthCredentialsProvider credentialsProvider, Provider provider) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
