package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class AttemptUpdateAction implements SynchronizationGuard.CriticalSection {
    public final SendContext context;
    public final Iterable events;
    public final TransportContext event;
    public final long delay;

    public AttemptUpdateAction(SendContext context, Iterable events, TransportContext event, long delay) {
        this.context = context;
        this.events = events;
        this.event = event;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        SendContext context = this.context;
        SQLiteEventStore eventStore = (SQLiteEventStore) context.eventStore;
        eventStore.getClass();
        // An empty iterable skips the update, since "_id in" needs at least one id. The reschedule
        // below still runs.
        if (events.iterator().hasNext()) {
            eventStore.recordFailure(events);
        }
        // The delay is added to the current clock reading, e.g. 5000 + 30000 = 35000.
        long j = context.clock.getTime() + delay;
        eventStore.recordNextCallTime(event, j);
        return null;
    }
}
