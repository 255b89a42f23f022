/*
 * Deletes an attached photo from the invoice and passes the updated list to the photo adapter, and
 * unlike item removal it recomputes no balance.
 */
package com.solrilin.invoicemaker.features.addinvoice

import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto

class InvoicePhotoRemoveHandler(private val fragment: AddInvoiceFragment) :
    Function1<InvoicePhoto, Unit> {
    override fun invoke(it: InvoicePhoto) {
        fragment.listOfInvoicePhoto.remove(it)
        fragment.invoicePhotoAdapter.setData(fragment.listOfInvoicePhoto)
    }
}
