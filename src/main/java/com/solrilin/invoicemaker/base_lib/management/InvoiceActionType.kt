/*
 * Lists the action names that estimate, invoice, item and setting events log, lowercased.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class InvoiceActionType {
    ADD_CLIENT, ADD_ITEM, ADD_PHOTO, ADD_NOTE, MARK_PAID, MARK_UNPAID, ADD_LOGO, BUSINESS_NAME, OTHER, BUSINESS_DETAIL, NAME, NEXT, MARK_INVOICE
}
