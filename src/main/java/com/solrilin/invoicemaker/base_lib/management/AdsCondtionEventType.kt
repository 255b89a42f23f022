/*
 * Six condition labels as plain constants, with no attached data or behavior.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class AdsCondtionEventType {
    CLIENT_SAVE,
    ITEM_SAVE,
    SETTING,
    INVOICE_MARK_PAID,
    INVOICE_MARK_UNPAID,
    EST_MARK_INVOICE
}
