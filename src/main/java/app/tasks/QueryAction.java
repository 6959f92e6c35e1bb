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
    public final TransportContext event;

    public QueryAction(SendContext context, TransportContext event, int kind) {
        this.kind = kind;
        this.context = context;
        this.event = event;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                TransportContext transportContext = this.event;
                EventDatabase eventStore = (EventDatabase) this.context.eventStore;
                SQLiteDatabase database = eventStore.getDb();
                Boolean result;
                database.beginTransaction();
                try {
                    Long value = eventStore.contextId(database, transportContext);
                    // A null id yields false without querying the events table. LIMIT 1 is used
                    // because one row is enough.
                    if (value == null) {
                        result = Boolean.FALSE;
                    } else {
                        String[] strings = { value.toString() };
                        Cursor cursor = eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", strings);
                        try {
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // The result is returned from inside the try. The finally still ends the
                    // transaction, which commits because it was marked successful.
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            default:
                EventDatabase loads = (EventDatabase) this.context.eventStore;
                loads.getClass();
                return loads.loadBatch(this.event);
        }
    }
}
