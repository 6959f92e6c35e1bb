package app.tasks;

/**
 * Reschedules the context with attempt plus one, e.g. attempt 2 is passed on as 3.
 */
public final class RescheduleAction implements C1.b_2 {
    public final SendContext context;
    public final u1.k_2 event;
    public final int attempt;

    public RescheduleAction(SendContext context, u1.k_2 event, int attempt) {
        this.context = context;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public final Object b() {
        int i1 = this.attempt + 1;
        context.workScheduler.a(event, i1, false);
        return null;
    }
}
