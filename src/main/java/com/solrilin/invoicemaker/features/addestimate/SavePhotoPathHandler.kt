/*
 * Callback for one saved photo: it writes the returned path into the photo at its index and counts
 * the save on a counter shared with the other handlers. When the count equals the list size, it
 * runs the completion callback.
 */
package com.solrilin.invoicemaker.features.addestimate

import co.solvaza.library.extension.showLog
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import kotlin.jvm.internal.Ref

internal class SavePhotoPathHandler(
    private val index: Int,
    private val fragment: AddEstimateFragment,
    private val counter: Ref.IntRef,
    private val result: () -> Unit
) : (String) -> Unit {
    override fun invoke(path: String) {
        // An index past the end of the list, for example after a removal, is skipped and not
        // counted.
        if (index < fragment.listOfInvoicePhoto.size) {
            fragment.listOfInvoicePhoto[index] = fragment.listOfInvoicePhoto[index].copy(path = path)
            counter.element++
            showLog("Save photo: ${counter.element}")
        }

        // This check runs even for a skipped index, so with an empty list the result still fires
        // (0 == 0).
        if (counter.element == fragment.listOfInvoicePhoto.size) {
            result.invoke()
            showLog("Save photo result: ${fragment.listOfInvoicePhoto}")
        }
    }
}
