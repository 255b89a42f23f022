/*
 * Opens a photo for editing: saves its position on the fragment, then posts an EditInvoicePhoto
 * event on RxBus.
 */
package com.solrilin.invoicemaker.features.addestimate

import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoicePhoto

internal class InvoicePhotoEditHandler(private val fragment: AddEstimateFragment) :
    (InvoicePhoto, Int) -> Unit {
    override fun invoke(item: InvoicePhoto, pos: Int) {
        // Kept so the edited photo can later replace the entry at this index.
        fragment.lastedEditPhotoPos = pos
        RxBus.post(EditInvoicePhoto(item))
    }
}
