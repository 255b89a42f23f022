package com.solrilin.invoicemaker.base_lib.extension

import android.content.res.Resources
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dividing by 100 always ends, so the plain divide needs no rounding mode; 15 divided by it gives
 * 0.15.
 */
private val HUNDRED = BigDecimal(100)

/**
 * percent of this value, e.g. 200 with 15 gives 30.
 */
fun BigDecimal.percentage(percent: BigDecimal): BigDecimal = multiply(percent).divide(HUNDRED)

/**
 * A rate in percent as a fraction, e.g. 15 gives 0.15.
 */
fun BigDecimal.toPercentage(): BigDecimal = divide(HUNDRED)

/**
 * Lets top-level extensions reach Koin. The manager is resolved lazily on the first toCurrency
 * call, so Koin must be started before then.
 */
private object CurrencyFormatter : KoinComponent {
    val currencyManager: CurrencyManager by inject()
}

/**
 * Formats the amount in the currency chosen in the app, e.g. "$1,234.5" for USD.
 */
fun BigDecimal.toCurrency(): String = CurrencyFormatter.currencyManager.convertCurrency(this)

/**
 * The amount as a number in the device locale without any currency symbol, e.g. "1,234" in the
 * US; the caller puts the symbol next to it.
 */
fun BigDecimal.toDefaultCurrency(): String = NumberFormat.getNumberInstance(Locale.getDefault()).format(this)

/**
 * dp to pixels with the system density, keeping the fraction.
 */
fun Float.getPx(): Float = this * Resources.getSystem().displayMetrics.density
