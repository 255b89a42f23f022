/*
 * Pairs an ItemInvoice with an isPerItem flag; both fields decide equality.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice

data class EditInvoiceItem(val itemInvoice: ItemInvoice, val isPerItem: Boolean)
