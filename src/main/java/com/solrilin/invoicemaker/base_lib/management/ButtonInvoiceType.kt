/*
 * Four button kinds; the events send their names lowercased, so CREATE_INVOICE is sent as
 * create_invoice.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class ButtonInvoiceType {
    ICON,
    TEXT,
    FINISH,
    CREATE_INVOICE
}
