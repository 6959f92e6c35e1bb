package app.tasks;

/** Runs queued tasks one after another; scheduleNext() starts the next one once a task ends. */
public abstract class SerialRunner {
    public abstract void scheduleNext();
}
