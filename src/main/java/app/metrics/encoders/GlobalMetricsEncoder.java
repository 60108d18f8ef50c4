/*
 * Writes a GlobalMetrics value as one field, storageMetrics, tagged 1 through a Protobuf
 * annotation that is built once in the static block and shared by the single instance.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.Collections;
import java.util.HashMap;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import metrics.GlobalMetrics;

public final class GlobalMetricsEncoder implements ValueEncoder {
    public static final FieldInfo storageMetricsDesc;
    public static final GlobalMetricsEncoder instance = new GlobalMetricsEncoder();

    static {
        Protobuf storageMetricsTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(1).build();
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, storageMetricsTag);
        storageMetricsDesc = new FieldInfo("storageMetrics", Collections.unmodifiableMap(new HashMap(hashMap)));
    }

    /**
     * The value is passed to add as an object rather than through addLong; any argument other than
     * a GlobalMetrics fails the cast with a ClassCastException before anything is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        ((EncoderContext) obj2).add(storageMetricsDesc, ((GlobalMetrics) obj).storageMetrics);
    }
}
