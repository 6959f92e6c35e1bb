package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

/**
 * The SQLite event store as the upload actions see it: its database (getDb()), its wall clock, the
 * age after which events are cleaned up, and the queries it runs for them.
 */
public abstract class EventDatabase implements EventStore, ClientHealthMetricsStore {
    public Clock clock;
    public long eventCleanUpAge;

    public abstract SQLiteDatabase getDb();

    /** The row id of the context in transport_contexts, or null when it has none. */
    public abstract Long contextId(SQLiteDatabase db, TransportContext transportContext);

    /** The ids of the persisted events as an SQL list, e.g. "(1,2,3)". */
    public abstract String idList(Iterable events);

    /** Deletes the events stored before the cutoff time and returns how many went. */
    public abstract Integer deleteOlderThan(long cutoff);

    /** Reads the dropped-event counts from the cursor, grouped by log source, and closes it. */
    public abstract ClientMetrics readDroppedEvents(Cursor cursor, Map countsBySource);
}
