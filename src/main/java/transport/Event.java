package transport;

/**
 * One event carrying its payload; equal when the payloads are equal.
 */
public final class Event<T> {
    public final T payload;

    public Event(T payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Event && payload.equals(((Event<?>) obj).payload);
    }

    @Override
    public int hashCode() {
        return payload.hashCode();
    }

    @Override
    public String toString() {
        return "Event{payload=" + payload + "}";
    }
}
