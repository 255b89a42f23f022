/*
 * Starts editing of an attached invoice photo by recording its position on the fragment and
 * posting an edit event through RxBus.
 */
package com.solrilin.invoicemaker.features.addinvoice

import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoicePhoto

class InvoicePhotoEditHandler(private val fragment: AddInvoiceFragment) :
    Function2<InvoicePhoto, Int, Unit> {
    override fun invoke(item: InvoicePhoto, pos: Int) {
        // Only the photo travels in the event, so the position is kept on the fragment.
        fragment.lastedEditPhotoPos = pos
        RxBus.post(
            EditInvoicePhoto(item)
        )
    }
}
