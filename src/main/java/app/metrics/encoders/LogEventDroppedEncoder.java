/*
 * Writes a LogEventDropped value as two tagged fields: the dropped-event count as a long under tag
 * 1 and the reason as an object under tag 3. The static block builds both descriptors once, and
 * encode then reads the two fields and adds them in that order.
 */
package app.metrics.encoders;

import metrics.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.Collections;
import java.util.HashMap;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

public final class LogEventDroppedEncoder implements ValueEncoder {
    public static final FieldInfo eventsDroppedCountDesc;
    public static final FieldInfo reasonDesc;
    public static final LogEventDroppedEncoder instance = new LogEventDroppedEncoder();

    static {
        Protobuf eventsDroppedCountTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(1).build();
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, eventsDroppedCountTag);
        eventsDroppedCountDesc = new FieldInfo("eventsDroppedCount", Collections.unmodifiableMap(new HashMap(hashMap)));
        // No field here uses tag 2; the reason goes to tag 3, and changing either number changes
        // the encoded layout.
        Protobuf reasonTag = com.google.firebase.encoders.proto.AtProtobuf.builder().tag(3).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, reasonTag);
        reasonDesc = new FieldInfo("reason", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LogEventDropped logEventDropped = (LogEventDropped) obj;
        EncoderContext context = (EncoderContext) obj2;
        // The count goes through addLong as a primitive, while the reason below is added as an
        // object.
        context.addLong(eventsDroppedCountDesc, logEventDropped.eventsDroppedCount);
        context.add(reasonDesc, logEventDropped.reason);
    }
}
