/*
 * Removes a line item from the invoice being built, refreshes the item adapter and recomputes the
 * balance due.
 */
package com.solrilin.invoicemaker.features.addinvoice

import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice

class InvoiceItemRemoveHandler(private val fragment: AddInvoiceFragment) :
    Function1<ItemInvoice, Unit> {
    override fun invoke(it: ItemInvoice) {
        // Only the first equal element is removed, and if the item is absent the adapter and
        // balance are still refreshed.
        fragment.listOfItemInvoice.remove(it)
        fragment.invoiceItemAdapter.setData(fragment.listOfItemInvoice)
        fragment.countBalanceDue()
    }
}
