/*
 * Names four sources, CLIENT_LIST, CONTACT, ITEM_LIST and OTHER, with no further data.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class InvoiceSourceType {
    CLIENT_LIST,
    CONTACT,
    ITEM_LIST,
    OTHER;
}
