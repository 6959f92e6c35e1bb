package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class AttemptUpdateAction implements C1.b_2 {
    public final SendContext context;
    public final Iterable events;
    public final u1.k_2 event;
    public final long delay;

    public AttemptUpdateAction(SendContext context, Iterable events, u1.k_2 event, long delay) {
        this.context = context;
        this.events = events;
        this.event = event;
        this.delay = delay;
    }

    @Override
    public final Object b() {
        SendContext context = this.context;
        B1.m eventStore = (B1.m) context.eventStore;
        eventStore.getClass();
        // An empty iterable skips the update, since "_id in" needs at least one id. The reschedule
        // below still runs.
        if (events.iterator().hasNext()) {
            String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + B1.m.u(events);
            SQLiteDatabase db = eventStore.c();
            db.beginTransaction();
            try {
                db.compileStatement(update).execute();
                // Events at 16 or more attempts are counted per transport_name and reported before
                // the delete, in the same transaction. The reported counts therefore match the
                // rows removed.
                Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", (String[]) null);
                try {
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.l(i, x1.c_2.MAX_RETRIES_REACHED, transportName);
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
        // The delay is added to the current clock reading, e.g. 5000 + 30000 = 35000.
        long j = context.clock.a() + delay;
        eventStore.g(new B1.g_2(j, event));
        return null;
    }
}
