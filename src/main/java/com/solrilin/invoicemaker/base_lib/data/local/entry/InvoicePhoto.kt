/*
 * Describes one invoice photo by path, title and note, each nullable and null by default.
 */
package com.solrilin.invoicemaker.base_lib.data.local.entry

data class InvoicePhoto (
    val path: String?=null,
    val title: String?=null,
    val note: String?=null,
)
