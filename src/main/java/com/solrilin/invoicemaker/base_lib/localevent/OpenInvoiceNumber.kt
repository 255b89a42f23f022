/*
 * Holds an invoice number as text and as Int, plus an auto-generation flag, unchecked against each
 * other.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class OpenInvoiceNumber(
    val invoiceNumberAsString: String,
    val currentNumber: Int,
    val isAutoGen: Boolean
)
