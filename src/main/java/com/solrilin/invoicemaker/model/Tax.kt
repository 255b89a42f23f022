/*
 * Describes a tax by name and TaxType; rate defaults to BigDecimal.ZERO, and the tax is exclusive
 * unless isInclusive is set.
 */
package com.solrilin.invoicemaker.model

import com.solrilin.invoicemaker.base_lib.localevent.TaxType
import java.math.BigDecimal

data class Tax(
    val taxName: String,
    val taxType: TaxType,
    val rate: BigDecimal = BigDecimal.ZERO,
    val isInclusive: Boolean = false
)
