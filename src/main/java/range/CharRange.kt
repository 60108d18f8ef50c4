package range

import progression.ProgressionMath

public open class CharRange(start: Char, endInclusive: Char) : Iterable<Char> {
    /**
     * The lower bound of the range.
     */
    public val first: Char = start
    /**
     * The upper bound of the range.
     */
    public val last: Char = ProgressionMath.lastElement(start.code, endInclusive.code, 1).toChar()
    /**
     * The step of the arithmetic progression defined by this range is always 1.
     */
    public val step: Int = 1

    /**
     * Iteration yields nothing when first is above last, for example 'b'..'a'.
     */
    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)
}
