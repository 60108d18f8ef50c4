package markers

object Markers {
    /** Returned by ScopeCoroutine.completeWith while children of its job are still active. */
    @JvmField
    val WAITING_CHILDREN = Any()

    /** The plain value of a completed state. */
    fun unwrap(state: Any?): Any? = state
}
