// Stand-in for the Firestore transaction's internal callback (not served here).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public final class Transaction {
    public static Object a(Transaction transaction, Task task) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
