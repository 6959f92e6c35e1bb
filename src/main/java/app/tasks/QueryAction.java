package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Kind 0 reports whether any event row exists for the context. Any other kind returns the Iterable
 * that eventStore.g yields for a kind-2 StoreQuery.
 */
public final class QueryAction implements C1.b_2 {
    public final int kind;
    public final SendContext context;
    public final u1.k_2 event;

    public QueryAction(SendContext context, u1.k_2 event, int kind) {
        this.kind = kind;
        this.context = context;
        this.event = event;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                u1.k_2 transportContext = this.event;
                B1.m eventStore = (B1.m) this.context.eventStore;
                SQLiteDatabase database = eventStore.c();
                Boolean result;
                database.beginTransaction();
                try {
                    Long value = B1.m.d(database, transportContext);
                    // A null id yields false without querying the events table. LIMIT 1 is used
                    // because one row is enough.
                    if (value == null) {
                        result = Boolean.FALSE;
                    } else {
                        String[] strings = { value.toString() };
                        Cursor cursor = eventStore.c().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", strings);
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
                B1.m loads = (B1.m) this.context.eventStore;
                loads.getClass();
                StoreQuery retrieve = new StoreQuery(2, loads, this.event);
                return (Iterable) loads.g(retrieve);
        }
    }
}
