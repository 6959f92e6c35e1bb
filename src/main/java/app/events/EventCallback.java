/*
 * Declares the callbacks for events reported by an EventSource; each one passes the source and the
 * item, and some also pass a float, a detail object or a message.
 */
package app.events;

import app.eventdata.EventDetail;
import app.eventdata.EventItem;

/** Receives the events of an {@link EventSource}. */
public interface EventCallback {
    void onValue(EventSource source, EventItem item, float value);

    void onLevel(EventSource source, EventItem item, float level);

    void onAttached(EventSource source, EventItem item);

    void onMessage(EventSource source, EventItem item, EventDetail detail, String message);

    void onStarted(EventSource source, EventItem item);

    void onStopped(EventSource source, EventItem item);

    void onReleased(EventSource source, EventItem item);
}
