/*
 * Wraps one InvoicePhoto, exposed as itemPhoto, and is compared by it.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto

data class EditInvoicePhoto(val itemPhoto: InvoicePhoto)
