/*
 * Stores the user's chosen currency and formats or parses amounts in a locale whose currency
 * matches it. Reading or setting the currency pushes it into a LiveData. The observer registered
 * in init picks the matching locale and stores it in localeDefault, which both conversion methods
 * read. Until a currency is pushed, localeDefault stays Locale.US, so getDefaultCurrency or
 * setDefaultCurrency should run before formatting. LiveData requires observeForever and value
 * assignment on the main thread, so construction and both currency methods belong there.
 */
package com.solrilin.invoicemaker.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.koin.core.component.KoinComponent
import timber.log.Timber

class CurrencyManager constructor(
    private val context: Context,
    private val pref: IStorage
) : KoinComponent {

    companion object {
        /**
         * Preference key under which the chosen ISO currency code is saved.
         */
        const val DEFAULT_CURRENCY = "default_currency"

        // default common currency code
        val DEFAULT_CURRENCY_CODE = listOf(
            "USD", "EUR", "JPY", "GBP", "CAD",
            "AUD", "CHF", "CNY", "HKD", "NZD"
        )
    }

    // default locale
    private var localeDefault = Locale.US
    private val currencyLiveData: MutableLiveData<Currency> by lazy {
        MutableLiveData<Currency>()
    }

    init {
        // Repeated pushes of the same currency are skipped. Otherwise the first available locale
        // whose currency code matches, ignoring case, becomes localeDefault. If no locale matches,
        // the previous locale stays in use.
        Transformations.distinctUntilChanged(currencyLiveData).observeForever { currency ->
            NumberFormat.getAvailableLocales().firstOrNull {
                NumberFormat.getCurrencyInstance(it).currency?.currencyCode?.lowercase() == currency.currencyCode.lowercase()
            }?.let {
                Timber.d("update locale: $it")
                localeDefault = it
            }
        }
    }

    /**
     * @return Currency
     */
    fun getDefaultCurrency(): Currency {
        // A missing or unrecognised saved code falls back to the currency of Locale.US.
        val savedCode = pref.getString(DEFAULT_CURRENCY, "")
        val result = Currency.getAvailableCurrencies().firstOrNull { it.currencyCode == savedCode }
            ?: Currency.getInstance(Locale.US)
        // Pushing the loaded currency is what updates the formatting locale after startup.
        currencyLiveData.value = result
        Timber.d("getDefaultCurrency=${result.currencyCode}")
        return result
    }

    /**
     * @param currency Currency
     */
    fun setDefaultCurrency(currency: Currency) {
        Timber.d("setDefaultCurrency=${currency.currencyCode}")
        currencyLiveData.value = currency
        // The LiveData is updated before the code is saved, so the locale follows the new currency
        // even before storage is written.
        pref.setString(DEFAULT_CURRENCY, currency.currencyCode)
    }

    /**
     * Number to String with Currency Format
     *
     * @param amount BigDecimal amount need to format
     * @param maximumFraction Int max digit after dot
     * @param minimumFraction Int min digit after dot
     * @return String
     */
    fun convertCurrency(
        amount: BigDecimal?,
        maximumFraction: Int = 2,
        minimumFraction: Int = 0
    ): String {
        // A new formatter is built on each call, so the fraction limits apply only to this call.
        // For example, with Locale.US, 1234.5 and the defaults gives "$1,234.5", and null formats
        // as "$0".
        val numberFormat = NumberFormat.getCurrencyInstance(localeDefault).apply {
            this.minimumFractionDigits = minimumFraction
            this.maximumFractionDigits = maximumFraction
        }

        Timber.d("convertCurrency=${numberFormat.format(amount ?: BigDecimal.ZERO)} - locale: $${localeDefault.country}")
        return numberFormat.format(amount ?: BigDecimal.ZERO)
    }

    /**
     * String to BigDecimal
     *
     * @param amount String need to convert to number
     * @param maximumFraction Int max digit after dot
     * @param minimumFraction Int min digit after dot
     * @return BigDecimal
     */
    fun convertStringToNumber(
        amount: String?,
        maximumFraction: Int = 2,
        minimumFraction: Int = 0
    ): BigDecimal {
        // Removes everything except digits, commas and dots, so "$1,234.56" becomes "1,234.56",
        // which the US number format parses as 1234.56.
        val formatInput = amount?.replace(Regex("[^,.0-9]"), "")
        val format = NumberFormat.getNumberInstance(localeDefault).apply {
            this.minimumFractionDigits = minimumFraction
            this.maximumFractionDigits = maximumFraction
        }
        // Null, empty or unparseable input yields zero rather than an exception.
        return try {
            return if (formatInput.isNullOrEmpty()) BigDecimal.ZERO
            else BigDecimal(format.parse(formatInput).toString())
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }
}
