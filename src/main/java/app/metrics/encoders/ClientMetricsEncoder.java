/*
 * Writes a ClientMetrics value into an EncoderContext as four tagged fields. The static block
 * builds one FieldInfo per field, each carrying a Protobuf annotation with that field's tag
 * number, and encode reads these shared descriptors on every call. The window, log source metrics,
 * global metrics and app namespace values are added in tag order 1 to 4. Each is passed as an
 * object, so how its contents are written is left to the context.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.Collections;
import java.util.HashMap;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import metrics.ClientMetrics;

public final class ClientMetricsEncoder implements ValueEncoder {
    public static final FieldInfo logSourceMetricsDesc;
    public static final FieldInfo globalMetricsDesc;
    public static final FieldInfo appNamespaceDesc;
    public static final FieldInfo windowDesc;
    /**
     * Static initializers run in textual order, so this instance exists before the block below
     * assigns the descriptors; that works only because the constructor reads none of them.
     */
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();

    static {
        Protobuf windowTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(1).build();
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, windowTag);
        // The tag map is copied and wrapped unmodifiable, so later changes to hashMap can't alter
        // the descriptor's annotations.
        windowDesc = new FieldInfo("window", Collections.unmodifiableMap(new HashMap(hashMap)));
        Protobuf logSourceMetricsTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(2).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, logSourceMetricsTag);
        logSourceMetricsDesc = new FieldInfo("logSourceMetrics", Collections.unmodifiableMap(new HashMap(hashMap2)));
        Protobuf globalMetricsTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(3).build();
        HashMap hashMap3 = new HashMap();
        hashMap3.put(Protobuf.class, globalMetricsTag);
        globalMetricsDesc = new FieldInfo("globalMetrics", Collections.unmodifiableMap(new HashMap(hashMap3)));
        Protobuf appNamespaceTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(4).build();
        HashMap hashMap4 = new HashMap();
        hashMap4.put(Protobuf.class, appNamespaceTag);
        appNamespaceDesc = new FieldInfo("appNamespace", Collections.unmodifiableMap(new HashMap(hashMap4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(windowDesc, clientMetrics.window);
        context.add(logSourceMetricsDesc, clientMetrics.logSourceMetrics);
        context.add(globalMetricsDesc, clientMetrics.globalMetrics);
        context.add(appNamespaceDesc, clientMetrics.appNamespace);
    }
}
