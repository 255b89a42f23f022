/*
 * FeatureBehavior subtype carrying a list of Invoice values, and data class equality compares the
 * whole list.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice

data class FilterInvoicesSuccess(val invoices: List<Invoice>) : BaseBehavior.FeatureBehavior()
