// Stand-in for the Firestore bundle reader (not served here).
package com.google.firebase.firestore.bundle;

public final class BundleReader {
}
