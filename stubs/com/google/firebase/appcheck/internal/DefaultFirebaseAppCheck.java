// Stand-in for App Check's internal callbacks (not served here); nothing in the app runs them.
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.AppCheckToken;

/**
 * Each static method here only throws UnsupportedOperationException, so any call fails.
 */
public final class DefaultFirebaseAppCheck {
    public static void a(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        throw new UnsupportedOperationException("App Check is not served");
    }

    public static Task c(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        throw new UnsupportedOperationException("App Check is not served");
    }

    public static void g(DefaultFirebaseAppCheck appCheck, TaskCompletionSource source) {
        throw new UnsupportedOperationException("App Check is not served");
    }
}
