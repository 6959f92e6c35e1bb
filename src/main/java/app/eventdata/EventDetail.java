package app.eventdata;

/** Extra detail carried by a message event. */
public interface EventDetail {
}
