/*
 * Data holder for one Estimate, which is compared by that estimate.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate

data class EditEstimate(val estimate: Estimate)
