package app.state;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The process lifecycle counters: a started and b resumed activities; c is set once ON_PAUSE was
 * sent and d once ON_STOP was sent to the registry f.
 */
public final class ProcessLifecycleState {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public LifecycleRegistry f;
}
