package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

/**
 * Names a field and carries its properties (annotations keyed by their type, such as its Protobuf tag).
 */
public final class FieldInfo {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public FieldInfo(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldInfo of(String name) {
        return new FieldInfo(name, Collections.<Class<?>, Object>emptyMap());
    }

    public String getName() {
        return name;
    }

    public <T extends Annotation> T getProperty(Class<T> type) {
        return type.cast(properties.get(type));
    }
}
