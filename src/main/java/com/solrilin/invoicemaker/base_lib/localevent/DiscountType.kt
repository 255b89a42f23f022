/*
 * Three discount modes: none, a percentage, or a flat amount.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class DiscountType {
    NO_DISCOUNT,
    PERCENTAGE,
    FLAT_AMOUNT
}
