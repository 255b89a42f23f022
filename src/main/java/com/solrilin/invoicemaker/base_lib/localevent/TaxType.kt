/*
 * Four tax modes as plain constants with no data; NONE is declared first, so its ordinal is 0.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class TaxType {
    NONE,
    ON_TOTAL,
    DEDUCTED,
    PER_ITEM
}
