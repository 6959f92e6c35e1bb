// Stand-in for the Firestore bundle-loading task (not served here).
package com.google.firebase.firestore;

public final class LoadBundleTask {
}
