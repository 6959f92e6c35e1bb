// Stand-in for the Firestore activity-scoped listener callbacks (not served here).
package com.google.firebase.firestore.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class ActivityScope {
    public static void a(FragmentActivity activity, Runnable callback) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void b(Activity activity, Runnable callback) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
