/*
 * Walks char codes from first toward last by step, ending when the current code equals last.
 * Because of this, last must be a value the progression actually lands on.
 */
package range

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.code
    private var hasNext = if (step > 0) first <= last else first >= last // 判断第一个元素是否超出最后一个元素，其实就是验证first是不是指定在合理范围内
    private var next = if (hasNext) first.code else finalElement // 判断第一个元素 超没超过最后一个元素判断值是否在应有范围内 ，如果超出了取finalElement（一个修正值）

    override fun hasNext(): Boolean = hasNext

    /**
     * For 'a' to 'c' with step 1, it returns a, then b, then c, which clears hasNext, and a fourth
     * call throws. For 'b' to 'a' with step 1, hasNext starts false, so the first call throws.
     */
    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step //  若不是到了最后一个元素，next元素标识向后一个元素
        }
        return value.toChar()
    }
}
