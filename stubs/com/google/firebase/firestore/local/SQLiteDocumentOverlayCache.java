// Stand-in for the Firestore overlay cache's internal callback (not served here).
package com.google.firebase.firestore.local;

import java.util.Map;

public final class SQLiteDocumentOverlayCache {
    public static void a(SQLiteDocumentOverlayCache cache, byte[] overlay, int largestBatchId, Map result) {
        throw new UnsupportedOperationException("Firestore is not served");
    }
}
