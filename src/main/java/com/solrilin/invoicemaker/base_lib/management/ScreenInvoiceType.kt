/*
 * Lists the screen names that InvoiceCaptureEvent logs in lowercase under "screen".
 */
package com.solrilin.invoicemaker.base_lib.management

enum class ScreenInvoiceType {
    ALL, UNPAID, PAID, OVERDUE, INVOICE, ONBOARDING, SETTING, ESTIMATE_ALL, ESTIMATE_OPEN, ESTIMATE_CLOSED, PRINT, PREVIEW, CREATE_INVOICE, OPEN, CLOSE
}
