/*
 * Deletes a photo from the fragment's photo list and pushes the updated list to its adapter.
 */
package com.solrilin.invoicemaker.features.addestimate

import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto

internal class InvoicePhotoRemoveHandler(private val fragment: AddEstimateFragment) :
    (InvoicePhoto) -> Unit {
    override fun invoke(it: InvoicePhoto) {
        fragment.listOfInvoicePhoto.remove(it)
        // Unlike item removal, no balance recount follows.
        fragment.invoicePhotoAdapter.setData(fragment.listOfInvoicePhoto)
    }
}
