package app.work;

/** Holds a runnable that is to run at most once. */
public final class PendingRunnable {
    public Runnable runnable;
}
