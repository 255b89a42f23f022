/*
 * Three time reference points as plain constants, with no date logic attached to them.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class Time {
    DAY_NOW,
    MONTH_BEGIN,
    MONTH_END
}
