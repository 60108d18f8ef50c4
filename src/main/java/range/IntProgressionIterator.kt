/*
 * Yields ints from first to last by step, ending when the current value equals last. hasNext is
 * set from the step's direction and becomes false once last is returned.
 */
package range

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {

    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last

    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    /**
     * For first 5, last 1 and step -2, it yields 5, 3 and 1, then throws. For first 1, last 5 and
     * step -2, hasNext starts false, so the first call throws.
     */
    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value

    }
}
