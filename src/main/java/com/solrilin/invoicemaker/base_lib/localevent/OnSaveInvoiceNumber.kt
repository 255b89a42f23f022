/*
 * Pairs an invoice number kept as text with an auto-generation flag.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class OnSaveInvoiceNumber(
    val invoiceNumberAsString: String,
    val isAutoGen: Boolean
)
