/*
 * Applies a custom due date picked by the user: it shows the date, labels the term as custom and
 * stores the value in two fragment fields.
 */
package com.solrilin.invoicemaker.features.addinvoice

import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.SDF

class DueDateTermHandler(private val fragment: AddInvoiceFragment) :
    Function1<Long, Unit> {
    override fun invoke(date: Long) {
        // The view updates are skipped when the binding is null, but the fields below are still
        // set.
        fragment.viewbinding?.apply {
            tvDueDate.text = SDF.format(date)
            tvTerm.text = fragment.getString(R.string.custom)
        }
        fragment.dueDate = date
        // Storing the raw date in selectedTerms marks the term as custom, because
        // IssueDateSelectedHandler treats any value other than 0 to 4 as an absolute due date.
        fragment.selectedTerms = date
    }
}
