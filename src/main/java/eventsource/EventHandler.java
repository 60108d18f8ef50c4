package eventsource;

/**
 * Receives the events of the source it is dispatched to.
 */
public interface EventHandler {
}
