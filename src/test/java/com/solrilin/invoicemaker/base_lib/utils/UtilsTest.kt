/*
 * Unit checks for the Utils helpers and the BigDecimal percent extensions, run without Android:
 * auto-number formatting, turning a formatted amount back into plain number text, percent
 * arithmetic, and the first and last instants of a month.
 */
package com.solrilin.invoicemaker.base_lib.utils

import com.solrilin.invoicemaker.base_lib.extension.percentage
import com.solrilin.invoicemaker.base_lib.extension.toPercentage
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {

    @Test
    fun autoNumbersArePrefixedAndPadded() {
        // Numbers are zero-padded to four digits. 12345 shows that a longer number is kept whole,
        // not cut.
        assertEquals("INV0007", Utils.handleInvoiceNumber(7))
        assertEquals("EST0001", Utils.handleEstimateNumber(1))
        assertEquals("INV12345", Utils.handleInvoiceNumber(12345))
    }

    @Test
    fun shownAmountsParseBackToTheirValue() {
        val amount = BigDecimal("1234.5")
        // Each locale formats 1234.5 with its own grouping, decimal separator and currency sign.
        // The stripped text must parse back to the same value.
        for (locale in listOf(Locale.US, Locale.GERMANY, Locale.FRANCE)) {
            val shown = NumberFormat.getCurrencyInstance(locale).format(amount)
            // compareTo ignores scale, so a result like 1234.50 still equals 1234.5.
            assertEquals(shown, 0, BigDecimal(Utils.handleDisplayText(shown)).compareTo(amount))
        }
        assertEquals("1234567", Utils.handleDisplayText("$1,234,567"))
        assertEquals("10.5", Utils.handleDisplayText("10.5%"))
        assertEquals("12.345", Utils.handleDisplayText("12.345"))
        // Input with no digits left after stripping returns an empty string.
        assertEquals("", Utils.handleDisplayText("$"))
        assertEquals("", Utils.handleDisplayText("."))
    }

    @Test
    fun percentOfAmountAndRate() {
        // 15 % of 200 is 30. toPercentage divides by 100, so 7.5 becomes 0.075.
        assertEquals(0, BigDecimal(200).percentage(BigDecimal(15)).compareTo(BigDecimal(30)))
        assertEquals(0, BigDecimal("7.5").toPercentage().compareTo(BigDecimal("0.075")))
    }

    @Test
    fun monthBoundsCoverTheWholeMonth() {
        val midFebruary = GregorianCalendar(2024, Calendar.FEBRUARY, 15, 13, 30).time
        val begin = Utils.getTimeBeginOfMonth(midFebruary)
        val end = Utils.getTimeEndOfMonth(midFebruary)
        // The start is midnight on the 1st in the default time zone, and the end is one
        // millisecond before the next month begins.
        assertEquals(GregorianCalendar(2024, Calendar.FEBRUARY, 1).timeInMillis, begin)
        assertEquals(GregorianCalendar(2024, Calendar.MARCH, 1).timeInMillis - 1, end)
    }
}
