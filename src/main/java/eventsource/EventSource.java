package eventsource;

/**
 * Delivers events to the handlers dispatched to it.
 */
public interface EventSource {
    void dispatch(EventHandler handler);
}
