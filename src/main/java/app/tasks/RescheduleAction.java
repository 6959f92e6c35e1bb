/*
 * Schedules the next delivery attempt for a transport context through the work scheduler, as a
 * critical section under the synchronization guard.
 */
package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RescheduleAction implements SynchronizationGuard.CriticalSection {
    public final SendContext context;
    public final TransportContext transportContext;
    public final int attempt;

    public RescheduleAction(SendContext context, TransportContext transportContext, int attempt) {
        this.context = context;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        // The attempt number is raised by one before scheduling, e.g. attempt 3 schedules attempt
        // 4, with false as the third argument.
        int nextAttempt = this.attempt + 1;
        context.workScheduler.schedule(transportContext, nextAttempt, false);
        return null;
    }
}
