/*
 * Pairs a discount's name with its DiscountType; both fields are read-only.
 */
package com.solrilin.invoicemaker.model

import com.solrilin.invoicemaker.base_lib.localevent.DiscountType

data class Discount(
    val discountName: String,
    val discountType: DiscountType,
)
