package app.work;

/** A queue of load tasks: the request being loaded and the task that runs it. */
public final class TaskQueue {
    public PendingLoad pendingRequest;
    public Object activeTask;

    /** A load in progress: its state (an app.state.LoadState) and a way to cancel it. */
    public abstract static class PendingLoad {
        public Object state;

        public abstract void cancel();
    }
}
