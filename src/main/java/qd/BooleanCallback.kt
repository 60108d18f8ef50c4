package qd

/**
 * Marks something that maps a V to an R.
 */
interface BooleanCallback<V, R>
