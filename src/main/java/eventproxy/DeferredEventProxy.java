package eventproxy;

import java.util.ArrayList;
import java.util.List;

import eventsource.EventHandler;
import eventsource.EventSource;
import eventsource.PlaceholderEventSource;

/**
 * Holds a placeholder source until the real one is set; handlers dispatched before that are queued
 * in pendingHandlers and handed to the real source when it is set.
 */
public class DeferredEventProxy {
    public volatile EventSource source = new PlaceholderEventSource();
    public final List<EventHandler> pendingHandlers = new ArrayList<>();

    public synchronized void setSource(EventSource source) {
        this.source = source;
        for (EventHandler handler : pendingHandlers) {
            source.dispatch(handler);
        }
        pendingHandlers.clear();
    }
}
