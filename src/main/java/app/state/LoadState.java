package app.state;

/** Whether a load was cancelled or has completed. */
public final class LoadState {
    public boolean cancelled;
    public boolean completed;
}
