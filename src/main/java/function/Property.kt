/*
 * A ValueCallable and BooleanCallback over V and R that also exposes an accessor with those same
 * capabilities.
 */
package function

import id.VoidCallback
import qd.BooleanCallback

public interface Property<V, R> : ValueCallable<R>, BooleanCallback<V, R> {
    public val accessor: Accessor<V, R>

    public interface Accessor<V, R> : NamedCallable<R>, VoidCallback, BooleanCallback<V, R>
}
