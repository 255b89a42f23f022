/*
 * Four invoice filter states, where ALL is first with ordinal 0 and OVERDUE is last with ordinal
 * 3.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class InvoiceStatusType {
    ALL,
    PAID,
    UNPAID,
    OVERDUE
}
