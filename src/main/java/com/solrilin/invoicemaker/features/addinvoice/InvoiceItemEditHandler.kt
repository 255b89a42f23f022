/*
 * Starts editing of an invoice line item by remembering its row position on the fragment and
 * broadcasting an edit event over RxBus.
 */
package com.solrilin.invoicemaker.features.addinvoice

import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoiceItem
import com.solrilin.invoicemaker.base_lib.localevent.TaxType

class InvoiceItemEditHandler(private val fragment: AddInvoiceFragment) :
    Function2<ItemInvoice, Int, Unit> {
    override fun invoke(item: ItemInvoice, pos: Int) {
        // The position is stored before the event is posted.
        fragment.lastedEditPos = pos
        // The flag tells receivers whether tax is applied per item, and it is false when no tax is
        // selected.
        RxBus.post(
            EditInvoiceItem(
                item,
                fragment.selectedTax?.taxType == TaxType.PER_ITEM
            )
        )
    }
}
