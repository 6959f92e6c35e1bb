// Stand-in for the Firestore client's internal callbacks (not served here); nothing in the app
// runs them.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleReader;

import java.util.List;

/**
 * Each of the seven static methods only throws UnsupportedOperationException, so any call fails at
 * once with the message shown.
 */
public final class FirestoreClient {
    public static void c(FirestoreClient client, BundleReader bundleReader, LoadBundleTask task) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void e(FirestoreClient client, List mutations, TaskCompletionSource source) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void i(FirestoreClient client, String queryName, TaskCompletionSource source) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void k(FirestoreClient client, Query query, List documents, TaskCompletionSource source) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void q(List listeners, FirestoreClient client) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void s(FirestoreClient client, TaskCompletionSource source) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void u(FirestoreClient client, User user) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
