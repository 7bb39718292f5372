/*
 * Pins two helpers: format rounds up to one decimal and writes a comma (4.21 gives 4,3), and
 * averageNotZero skips zeros in Int and Double lists, giving 0.0 when none remain.
 */
package extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class ExtensionsTest {
    @Test
    fun formatRoundsUpToOneDecimalWithComma() {
        assertEquals("4,3", 4.21.format())
        assertEquals("4,0", 4.0.format())
        assertEquals("0,0", 0.0.format())
    }

    @Test
    fun averageNotZeroSkipsZeros() {
        assertEquals(3.0, listOf(0, 2, 4).averageNotZero(), 0.0)
        assertEquals(0.0, listOf(0, 0).averageNotZero(), 0.0)
        assertEquals(0.0, emptyList<Int>().averageNotZero(), 0.0)
        assertEquals(2.5, listOf(0.0, 2.0, 3.0).averageNotZero(), 0.0)
    }
}
