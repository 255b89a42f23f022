/*
 * Immutable data class holding one list of InvoicePhoto entries; equality compares the lists
 * element by element.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto

data class SavePhotoComplete(
    val photoList: List<InvoicePhoto>,
)
