package app.work;

/** Holds a runnable b that is to run at most once. */
public final class PendingRunnable {
    public Runnable b;
}
