/*
 * Answers reads about one transport context from the event store inside the synchronization guard,
 * with the kind chosen at construction selecting the query.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Kind 0 reports whether any event row exists for the context. Any other kind returns the Iterable
 * of events stored for the context.
 */
public final class QueryAction implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final SendContext context;
    public final TransportContext transportContext;

    public QueryAction(SendContext context, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.context = context;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                EventDatabase eventStore = (EventDatabase) this.context.eventStore;
                SQLiteDatabase database = eventStore.getDb();
                Boolean result;
                database.beginTransaction();
                try {
                    // A context with no stored id cannot have events, so the answer is false
                    // without querying the events table.
                    Long contextId = eventStore.contextId(database, transportContext);
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        String[] selectionArgs = { contextId.toString() };
                        // LIMIT 1 stops at the first matching row, so moveToNext alone tells
                        // whether any event exists.
                        Cursor cursor = eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selectionArgs);
                        try {
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                    // Returning inside the try still runs endTransaction, and because the
                    // transaction was marked successful it ends normally.
                    return result;
                } finally {
                    database.endTransaction();
                }
            default:
                EventDatabase store = (EventDatabase) this.context.eventStore;
                store.getClass();
                // Unlike kind 0, this branch opens no transaction here and returns whatever
                // loadBatch produces.
                return store.loadBatch(this.transportContext);
        }
    }
}
