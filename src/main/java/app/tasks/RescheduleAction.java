package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Reschedules the context with attempt plus one, e.g. attempt 2 is passed on as 3.
 */
public final class RescheduleAction implements SynchronizationGuard.CriticalSection {
    public final SendContext context;
    public final TransportContext event;
    public final int attempt;

    public RescheduleAction(SendContext context, TransportContext event, int attempt) {
        this.context = context;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        int i1 = this.attempt + 1;
        context.workScheduler.schedule(event, i1, false);
        return null;
    }
}
