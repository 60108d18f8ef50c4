/*
 * Writes a TimeWindow as two long fields, startMs under tag 1 and endMs under tag 2, using
 * descriptors built once in the static block and shared by the single instance.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.Collections;
import java.util.HashMap;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import metrics.TimeWindow;

public final class TimeWindowEncoder implements ValueEncoder {
    public static final FieldInfo endMsDesc;
    public static final FieldInfo startMsDesc;
    public static final TimeWindowEncoder instance = new TimeWindowEncoder();

    static {
        Protobuf startMsTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(1).build();
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, startMsTag);
        startMsDesc = new FieldInfo("startMs", Collections.unmodifiableMap(new HashMap(hashMap)));
        Protobuf endMsTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(2).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, endMsTag);
        endMsDesc = new FieldInfo("endMs", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TimeWindow timeWindow = (TimeWindow) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Start and end are copied as raw longs; nothing here checks that endMs is not before
        // startMs, so a window from 5000 to 2000 is written unchanged.
        context.addLong(startMsDesc, timeWindow.startMs);
        context.addLong(endMsDesc, timeWindow.endMs);
    }
}
