/*
 * Forwards a handler to a DeferredEventProxy's current source while holding the proxy's monitor.
 * If that source is still a PlaceholderEventSource, the handler is also appended to
 * pendingHandlers.
 */
package app.ui.listeners;

import eventproxy.DeferredEventProxy;
import eventsource.EventHandler;
import eventsource.EventSource;
import eventsource.PlaceholderEventSource;

public final class SynchronizedEventListener implements EventSource {
    public final Object target;

    @Override
    public final void dispatch(EventHandler handler) {
        DeferredEventProxy proxy = (DeferredEventProxy) target;
        // Locking the proxy keeps the source check and the dispatch together with respect to other
        // code that locks the same proxy.
        synchronized (proxy) {
            // handlers registered before the real source exists are kept for later
            if (proxy.source instanceof PlaceholderEventSource) {
                proxy.pendingHandlers.add(handler);
            }
            proxy.source.dispatch(handler);
        }
    }

    public SynchronizedEventListener(Object obj) {
        this.target = obj;
    }
}
