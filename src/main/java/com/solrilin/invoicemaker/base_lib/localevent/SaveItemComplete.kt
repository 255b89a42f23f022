package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice

/**
 * Notify create/update item completion
 * + itemList
 */
data class SaveItemComplete(
    val itemList: List<ItemInvoice>
)
