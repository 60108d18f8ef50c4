package coroutines

/**
 * The state of a coroutine that completed by throwing cause.
 */
class Failed(val cause: Throwable, val handled: Boolean)
