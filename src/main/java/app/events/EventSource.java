package app.events;

/** The object that reports events to an {@link EventCallback}. */
public interface EventSource {
}
