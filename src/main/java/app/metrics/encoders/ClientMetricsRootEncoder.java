/*
 * Encodes a ClientMetricsHolder as a single field named clientMetrics, whose value comes from
 * getClientMetrics(); unlike the other encoders here, its descriptor is made with FieldInfo.of and
 * gets no Protobuf tag in this file.
 */
package app.metrics.encoders;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

public final class ClientMetricsRootEncoder implements ValueEncoder {
    public static final ClientMetricsRootEncoder instance = new ClientMetricsRootEncoder();
    public static final FieldInfo clientMetricsDesc;

    static {
        clientMetricsDesc = FieldInfo.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ClientMetricsHolder holder = (ClientMetricsHolder) obj;
        ((EncoderContext) obj2).add(clientMetricsDesc, holder.getClientMetrics());
    }
}
