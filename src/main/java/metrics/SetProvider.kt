/*
 * Declares newSet(), which returns an object typed only as Any.
 */
package metrics

interface SetProvider {
    fun newSet(): Any
}
