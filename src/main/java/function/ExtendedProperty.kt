/*
 * Combines Property with ValueCallable and declares no members of its own.
 */
package function

public interface ExtendedProperty<V, R> : Property<V, R>, ValueCallable<R>
