/*
 * Fans EventCallback events out to a list of listeners. Each method walks the list with an
 * iterator and passes its arguments through unchanged, so every listener sees the same source,
 * item and values.
 */
package app.listener;

import app.eventdata.EventDetail;
import app.eventdata.EventItem;

import app.events.EventCallback;
import app.events.EventSource;

import java.util.ArrayList;
import java.util.Iterator;

/** Forwards every callback to each listener in the list, in order. */
public class CompositeListener implements EventCallback {
	/**
	 * This must be set before the first callback, or the loop throws NullPointerException. Every
	 * element must be an EventCallback, or the cast throws ClassCastException.
	 */
	public ArrayList listeners;

	public void onValue(EventSource source, EventItem item, float value) {
		// If a listener throws, the later listeners miss the event. If a listener adds or removes
		// entries during the loop, the iterator throws ConcurrentModificationException.
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onValue(source,item,value);
		}
	}

	public void onLevel(EventSource source, EventItem item, float level) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onLevel(source,item,level);
		}
	}

	public void onAttached(EventSource source, EventItem item) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onAttached(source,item);
		}
	}

	public void onMessage(EventSource source, EventItem item, EventDetail detail, String message) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onMessage(source,item,detail,message);
		}
	}

	public void onStarted(EventSource source, EventItem item) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onStarted(source,item);
		}
	}

	public void onStopped(EventSource source, EventItem item) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onStopped(source,item);
		}
	}

	public void onReleased(EventSource source, EventItem item) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onReleased(source,item);
		}
	}
}
