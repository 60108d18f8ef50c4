package encoding;

/**
 * Receives the fields an encoder writes, each under its descriptor.
 */
public interface EncoderContext {
    void add(FieldInfo field, Object value);

    void addLong(FieldInfo field, long value);
}
