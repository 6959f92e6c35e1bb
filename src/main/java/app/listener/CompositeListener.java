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
	 * Must be set before any callback arrives, because a null list throws NullPointerException.
	 * Listeners are called in list order.
	 */
	public ArrayList listeners;

	public void onValue(EventSource radius, EventItem angle, float ratio) {
		Iterator it = listeners.iterator();
		// Adding or removing listeners during dispatch makes the iterator throw
		// ConcurrentModificationException. An exception from one listener also stops the rest from
		// being called.
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onValue(radius,angle,ratio);
		}
	}

	public void onLevel(EventSource strength, EventItem visibility, float altitude) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onLevel(strength,visibility,altitude);
		}
	}

	public void onAttached(EventSource hole, EventItem node) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onAttached(hole,node);
		}
	}

	public void onMessage(EventSource a, EventItem root, EventDetail linkage, String align) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onMessage(a,root,linkage,align);
		}
	}

	public void onStarted(EventSource gravity_1, EventItem i) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onStarted(gravity_1,i);
		}
	}

	public void onStopped(EventSource gravity_1, EventItem gravity_2) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onStopped(gravity_1,gravity_2);
		}
	}

	public void onReleased(EventSource gravity_1, EventItem gravity_2) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			EventCallback listener = (EventCallback) it.next();
			listener.onReleased(gravity_1,gravity_2);
		}
	}
}
