package progression

object ProgressionMath {
    private fun mod(a: Int, b: Int): Int {
        val mod = a % b
        return if (mod >= 0) mod else mod + b
    }

    private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

    /**
     * The last element from start towards end in steps of step, for example 1, 6, 2 gives 5.
     */
    fun lastElement(start: Int, end: Int, step: Int): Int = when {
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
