/*
 * Holds the five parts of a send request (transport context, transport name, event, transformer
 * and encoding) as final fields set once by the constructor and read back through the getters.
 * equals and hashCode use all five, so every field must be non-null or those methods throw.
 */
package app.metrics.encoders;

import transform.Transformer;
import transport.Encoding;
import transport.Event;

public final class SendRequest extends AbstractSendRequest {
    public final Encoding encoding;
    public final Event<?> event;
    public final Transformer transformer;
    public final TransportContext transportContext;
    public final String transportName;

    public SendRequest(TransportContext transportContext, String transportName, Event event, Transformer transformer, Encoding encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final Encoding getEncoding() {
        return this.encoding;
    }

    @Override
    public final Event<?> getEvent() {
        return this.event;
    }

    @Override
    public final Transformer getTransformer() {
        return this.transformer;
    }

    @Override
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final String getTransportName() {
        return this.transportName;
    }

    @Override
    public final String toString() {
        // Output has the form SendRequest{transportContext=..., transportName=..., event=...,
        // transformer=..., encoding=...}, with each part taken from its own toString.
        StringBuilder builder = new StringBuilder("SendRequest{transportContext=");
        builder.append(this.transportContext);
        builder.append(", transportName=");
        builder.append(this.transportName);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", transformer=");
        builder.append(this.transformer);
        builder.append(", encoding=");
        builder.append(this.encoding);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked against any AbstractSendRequest through its getters, so another
        // implementation with equal values counts as equal; null fails instanceof and gives false.
        if (obj instanceof AbstractSendRequest) {
            AbstractSendRequest other = (AbstractSendRequest) obj;
            if (this.transportContext.equals(other.getTransportContext()) && this.transportName.equals(other.getTransportName()) && this.event.equals(other.getEvent()) && this.transformer.equals(other.getTransformer()) && this.encoding.equals(other.getEncoding())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and the running value is multiplied by 1000003 with int
        // overflow, so field order matters. For example, a transportContext hash of 0 gives 0 ^
        // 1000003 = 1000003, and 1000003 * 1000003 wraps to -721379959 before transportName's hash
        // is XORed in.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }
}
