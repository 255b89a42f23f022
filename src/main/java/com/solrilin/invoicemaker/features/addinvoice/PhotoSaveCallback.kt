/*
 * Called once per saved photo with its stored path, it updates that photo in the fragment's list,
 * counts finished saves in a shared counter and runs the result callback when the count reaches
 * the list size.
 */
package com.solrilin.invoicemaker.features.addinvoice

import co.solvaza.library.extension.showLog
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import kotlin.jvm.internal.Ref

class PhotoSaveCallback(
    val index: Int,
    private val fragment: AddInvoiceFragment,
    private val counter: Ref.IntRef,
    val result: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(path: String) {
        // An index past the end of the list is ignored and not counted.
        if (index < fragment.listOfInvoicePhoto.size) {
            fragment.listOfInvoicePhoto[index] =
                fragment.listOfInvoicePhoto[index].copy(path)
            counter.element += 1
            showLog("Save photo: ${counter.element}")
        }
        // Example: with three photos, the third counted save brings the counter to 3 and triggers
        // result.
        if (counter.element == fragment.listOfInvoicePhoto.size) {
            result()
            showLog("Save photo result: ${fragment.listOfInvoicePhoto}")
        }
    }
}
