package app.metrics.encoders;

import transform.Transformer;
import transport.Encoding;
import transport.Event;

/**
 * The parts of a request to send one event.
 */
public abstract class AbstractSendRequest {
    public abstract TransportContext getTransportContext();

    public abstract String getTransportName();

    public abstract Event<?> getEvent();

    public abstract Transformer getTransformer();

    public abstract Encoding getEncoding();
}
