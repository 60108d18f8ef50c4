package range

import progression.ProgressionMath

/**
 * The Ints from first to last in steps of step; last is the last element actually reached.
 */
public open class IntProgression(start: Int, endInclusive: Int, public val step: Int) : Iterable<Int> {
    public val first: Int = start

    public val last: Int = ProgressionMath.lastElement(start, endInclusive, step)

    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
