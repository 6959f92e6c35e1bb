/*
 * Bundles the transport runtime pieces. The event store, clock and work scheduler are fixed at
 * construction, while the context, guard, metrics store, uploader and backend registry are public
 * and assigned later.
 */
package app.tasks;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

/** The event store, clock, work scheduler and backends that scheduling and uploading work with. */
public final class SendContext {
    public final EventStore eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;
    /**
     * These are left null by the constructor, and upload() throws NullPointerException while
     * uploader is still null.
     */
    public Context context;
    public SynchronizationGuard guard;
    public ClientHealthMetricsStore metricsStore;
    public Uploader uploader;
    public BackendRegistry backendRegistry;

    public SendContext(EventStore eventStore, Clock clock, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }

    /** Sends the stored events of the context now and records the outcome. */
    public void upload(TransportContext transportContext, int attempt) {
        // The context and attempt number are passed unchanged to the uploader.
        uploader.logAndUpdateState(transportContext, attempt);
    }
}
