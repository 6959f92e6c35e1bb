// Stand-in for the Firestore async queue's internal callbacks (not served here).
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/**
 * Both static methods only throw UnsupportedOperationException when called.
 */
public final class AsyncQueue {
    public static void b(Runnable task, Throwable[] failure, Semaphore done) {
        throw new UnsupportedOperationException("Firestore is not served");
    }

    public static void c(Callable task, Executor executor, TaskCompletionSource source) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
