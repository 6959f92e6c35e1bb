package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/** The event store and work scheduler that rescheduling the stored contexts works with. */
public final class StoreAndScheduler {
    public final Object eventStore;
    public final WorkScheduler workScheduler;

    public StoreAndScheduler(Object eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
