package id

/**
 * Marks a callable value, as kotlin.Function does.
 */
interface VoidCallback
