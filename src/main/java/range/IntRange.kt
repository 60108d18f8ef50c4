/*
 * A step-1 IntProgression that is empty when first > last. All empty ranges, including EMPTY
 * (1..0), compare equal and hash to -1.
 */
package range

public class IntRange(first: Int, last: Int) : IntProgression(first, last, 1) {

    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * For 2..5, the hash is 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
