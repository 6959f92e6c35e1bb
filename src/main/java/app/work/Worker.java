package app.work;

/** A unit of queued work. */
public abstract class Worker {
    public abstract void process();
}
