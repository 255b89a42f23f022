/*
 * Removes an invoice line, refreshes the item adapter and recomputes the balance due.
 */
package com.solrilin.invoicemaker.features.addestimate

import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice

internal class InvoiceItemRemoveHandler(private val fragment: AddEstimateFragment) :
    (ItemInvoice) -> Unit {
    override fun invoke(it: ItemInvoice) {
        // Only the first equal element is removed, and an item that is absent changes nothing.
        fragment.listOfItemInvoice.remove(it)
        fragment.invoiceItemAdapter.setData(fragment.listOfItemInvoice)
        // The recount runs after the list changes so the balance reflects the removal.
        fragment.countBalanceDue()
    }
}
