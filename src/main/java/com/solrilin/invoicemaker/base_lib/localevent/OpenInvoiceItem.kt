package com.solrilin.invoicemaker.base_lib.localevent

/**
 * Open invoice new item dialog with values:
 * + isPerItem
 */
data class OpenInvoiceItem(
    val isPerItem: Boolean
)
