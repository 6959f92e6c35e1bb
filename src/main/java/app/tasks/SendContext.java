package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/** The event store, clock and work scheduler that an upload attempt works with. */
public final class SendContext {
    public final EventStore eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;

    public SendContext(EventStore eventStore, Clock clock, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }
}
