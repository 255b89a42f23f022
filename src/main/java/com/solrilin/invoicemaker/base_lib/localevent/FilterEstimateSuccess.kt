/*
 * FeatureBehavior subtype carrying a list of Estimate values, and data class equality compares the
 * whole list.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate

data class FilterEstimateSuccess(val estimates: List<Estimate>) : BaseBehavior.FeatureBehavior()
