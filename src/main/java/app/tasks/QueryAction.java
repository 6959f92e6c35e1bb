package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Kind 0 reports whether any event row exists for the context. Any other kind returns the batch of
 * events stored for the context.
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
                SQLiteEventStore eventStore = (SQLiteEventStore) this.context.eventStore;
                return eventStore.hasPendingEventsFor(transportContext);
            default:
                SQLiteEventStore loads = (SQLiteEventStore) this.context.eventStore;
                loads.getClass();
                return loads.loadBatch(this.event);
        }
    }
}
