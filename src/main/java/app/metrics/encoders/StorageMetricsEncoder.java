/*
 * Writes a StorageMetrics value as two long fields, the current cache size under tag 1 and the
 * maximum cache size under tag 2. The static block builds each descriptor with its Protobuf tag
 * once, and encode adds the two longs in tag order.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.Collections;
import java.util.HashMap;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import metrics.StorageMetrics;

public final class StorageMetricsEncoder implements ValueEncoder {
    public static final FieldInfo currentCacheSizeBytesDesc;
    public static final FieldInfo maxCacheSizeBytesDesc;
    public static final StorageMetricsEncoder instance = new StorageMetricsEncoder();

    static {
        Protobuf currentCacheSizeTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(1).build();
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, currentCacheSizeTag);
        currentCacheSizeBytesDesc = new FieldInfo("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap)));
        Protobuf maxCacheSizeTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(2).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, maxCacheSizeTag);
        maxCacheSizeBytesDesc = new FieldInfo("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StorageMetrics storageMetrics = (StorageMetrics) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Both sizes are written as they are, with no check that the current size stays at or
        // below the maximum or that either is non-negative.
        context.addLong(currentCacheSizeBytesDesc, storageMetrics.currentCacheSizeBytes);
        context.addLong(maxCacheSizeBytesDesc, storageMetrics.maxCacheSizeBytes);
    }
}
