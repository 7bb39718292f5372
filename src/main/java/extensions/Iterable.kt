/*
 * Averages only the non-zero elements, treating zeros as missing; if none are left, the result is
 * 0.0.
 */
package extensions

/**
 * Both overloads erase to Iterable on the JVM, so distinct JvmNames are required. Example: [0, 2,
 * 4] gives 3.0.
 */
@JvmName("averageNotZeroOfInts")
fun Iterable<Int>.averageNotZero(): Double =
    filter{ it != 0 }.let { if (it.isEmpty()) 0.0 else it.average() }

@JvmName("averageNotZeroOfDoubles")
fun Iterable<Double>.averageNotZero(): Double =
    filter{ it != 0.0 }.let { if (it.isEmpty()) 0.0 else it.average() }
