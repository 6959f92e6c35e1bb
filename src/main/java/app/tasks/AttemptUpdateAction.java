/*
 * Counts one more delivery attempt for each event in a batch, purges events that have reached the
 * retry limit, and records when the transport context may be called next. It runs as a critical
 * section of the synchronization guard, so the attempt update, the dropped-event tally and the
 * delete share one database transaction. The next call time is stored afterwards whether or not
 * the batch was empty.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class AttemptUpdateAction implements SynchronizationGuard.CriticalSection {
    public final SendContext context;
    public final Iterable events;
    public final TransportContext transportContext;
    /**
     * Added to the current clock reading to give the stored next call time, e.g. clock 5000 plus
     * delay 2000 stores 7000.
     */
    public final long delay;

    public AttemptUpdateAction(SendContext context, Iterable events, TransportContext transportContext, long delay) {
        this.context = context;
        this.events = events;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        EventDatabase eventStore = (EventDatabase) context.eventStore;
        eventStore.getClass();
        // An empty batch skips the whole transaction, but the next call time below is still
        // recorded.
        if (events.iterator().hasNext()) {
            String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + eventStore.idList(events);
            SQLiteDatabase db = eventStore.getDb();
            db.beginTransaction();
            try {
                db.compileStatement(update).execute();
                // Counting happens before the delete so each transport's dropped events are
                // recorded; an event at 15 attempts reaches 16 with the update above and is
                // counted here.
                Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", (String[]) null);
                try {
                    while (cursor.moveToNext()) {
                        int droppedCount = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.recordLogEventDropped(droppedCount, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        long nextCallTime = context.clock.getTime() + delay;
        eventStore.recordNextCallTime(transportContext, nextCallTime);
        return null;
    }
}
