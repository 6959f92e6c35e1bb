package app.state;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The process lifecycle counters: startedCounter and resumedCounter count the started and resumed
 * activities; pauseSent and stopSent are set once ON_PAUSE and ON_STOP were sent to registry.
 */
public final class ProcessLifecycleState {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
