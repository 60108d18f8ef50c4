/*
 * Writes a LogSourceMetrics value as two tagged fields, logSource under tag 1 and logEventDropped
 * under tag 2. The descriptors are built once in the static block and shared by the single
 * instance; encode casts its arguments and adds both values as objects, in tag order.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.Collections;
import java.util.HashMap;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import metrics.LogSourceMetrics;

public final class LogSourceMetricsEncoder implements ValueEncoder {
    public static final FieldInfo logEventDroppedDesc;
    public static final FieldInfo logSourceDesc;
    public static final LogSourceMetricsEncoder instance = new LogSourceMetricsEncoder();

    static {
        Protobuf logSourceTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(1).build();
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, logSourceTag);
        logSourceDesc = new FieldInfo("logSource", Collections.unmodifiableMap(new HashMap(hashMap)));
        Protobuf logEventDroppedTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(2).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, logEventDroppedTag);
        logEventDroppedDesc = new FieldInfo("logEventDropped", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LogSourceMetrics logSourceMetrics = (LogSourceMetrics) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(logSourceDesc, logSourceMetrics.logSource);
        // logEventDropped is added with add rather than addLong, as an object value, and nothing
        // here checks it for null or counts its entries.
        context.add(logEventDroppedDesc, logSourceMetrics.logEventDropped);
    }
}
