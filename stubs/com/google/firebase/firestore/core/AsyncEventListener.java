// Stand-in for the Firestore event listener's internal callback (not served here).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class AsyncEventListener {
    public static void a(AsyncEventListener listener, Object value, FirebaseFirestoreException error) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
