/*
 * Formats a Double with a comma decimal separator, always rounding up.
 */
package extensions

import kotlin.math.ceil

/**
 * Works on tenths: 1.25 becomes 12.5, ceil gives 13.0, and that prints as "1,3".
 */
fun Double.format() = (ceil(this * 10) / 10).toString().replace('.', ',')
