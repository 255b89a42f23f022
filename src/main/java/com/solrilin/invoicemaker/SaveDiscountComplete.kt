/*
 * Holder pairing a DiscountType with an amount; BigDecimal equality counts scale.
 */
package com.solrilin.invoicemaker

import com.solrilin.invoicemaker.base_lib.localevent.DiscountType

import java.math.BigDecimal

data class SaveDiscountComplete(val discountType: DiscountType, val discountAmount: BigDecimal)
