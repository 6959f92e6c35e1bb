package app.eventdata;

/** The item an event is about. */
public interface EventItem {
}
