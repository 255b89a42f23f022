/*
 * Starts editing an invoice line by recording its position on the fragment and then broadcasting
 * an edit event on RxBus.
 */
package com.solrilin.invoicemaker.features.addestimate

import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoiceItem
import com.solrilin.invoicemaker.base_lib.localevent.TaxType

internal class InvoiceItemEditHandler(private val fragment: AddEstimateFragment) :
    (ItemInvoice, Int) -> Unit {
    override fun invoke(item: ItemInvoice, pos: Int) {
        // Stored before posting so the edited item can be written back at this index.
        fragment.lastedEditPos = pos
        // The flag is true only for a per-item tax; with no selected tax it is false.
        RxBus.post(EditInvoiceItem(item, fragment.selectedTax?.taxType == TaxType.PER_ITEM))
    }
}
