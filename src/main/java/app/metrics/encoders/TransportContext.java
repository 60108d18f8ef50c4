package app.metrics.encoders;

/**
 * Names the backend an event goes to; equal when the backend names are equal.
 */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TransportContext && backendName.equals(((TransportContext) obj).backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ")";
    }
}
