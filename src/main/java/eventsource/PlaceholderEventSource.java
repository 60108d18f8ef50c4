package eventsource;

/**
 * Stands in until the real source exists; it delivers nothing.
 */
public final class PlaceholderEventSource implements EventSource {
    @Override
    public void dispatch(EventHandler handler) {
    }
}
