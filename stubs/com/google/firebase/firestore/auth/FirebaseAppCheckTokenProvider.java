// Stand-in for the Firestore App Check token provider's internal callback (not served here).
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public final class FirebaseAppCheckTokenProvider {
    public static void a(FirebaseAppCheckTokenProvider tokenProvider, Provider provider) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
