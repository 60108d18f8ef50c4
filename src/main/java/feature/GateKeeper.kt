/*
 * Pairs a name with a boolean value, and equality compares both fields.
 */
package feature

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
