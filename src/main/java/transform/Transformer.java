package transform;

/**
 * The step that turns an event payload into what is sent; a SendRequest only carries and compares it.
 */
public interface Transformer {
}
