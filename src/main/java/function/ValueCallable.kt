/*
 * Subtype of NamedCallable, covariant in V, adding no members.
 */
package function

public interface ValueCallable<out V> : NamedCallable<V>
