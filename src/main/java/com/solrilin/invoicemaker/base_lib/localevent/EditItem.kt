/*
 * Wraps a single Item in an immutable data class so it can be passed along as an event.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.Item

data class EditItem(val item: Item)
