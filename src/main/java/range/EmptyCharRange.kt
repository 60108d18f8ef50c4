/*
 * A CharRange with value equality, matched only against other EmptyCharRange instances. All ranges
 * whose first exceeds last are equal and hash to -1.
 */
package range

class EmptyCharRange(start: Char, endInclusive: Char) : CharRange(start, endInclusive) {
    companion object {
        init {
            // Built once on class load; the instance is not kept.
            EmptyCharRange('\u0001', '\u0000')
        }
    }

    override fun equals(other: Any?): Boolean = other is EmptyCharRange &&
            (first > last && other.first > other.last || first == other.first && last == other.last)

    /**
     * For 'a'..'c', the hash is 97 * 31 + 99 = 3106.
     */
    override fun hashCode(): Int = if (first > last) -1 else (first.code * 31 + last.code)

    override fun toString(): String = "$first..$last"
}
