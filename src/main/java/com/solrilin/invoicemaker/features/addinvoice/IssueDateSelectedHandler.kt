/*
 * Handles a new issue date: it shows and stores the date, then derives the due date from the
 * selected payment term and shows it too.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.text.format.DateUtils
import com.solrilin.invoicemaker.SDF
import java.util.Date

class IssueDateSelectedHandler(private val fragment: AddInvoiceFragment) :
    Function1<Long, Unit> {
    override fun invoke(date: Long) {
        // Everything here, including storing issueDate, happens only when the binding is non-null.
        fragment.viewbinding?.apply {
            tvDateIssue.text = SDF.format(date)
            fragment.issueDate = date
            // Terms 0 to 4 map to fixed offsets: 0 puts the due date on the issue date, 1 adds
            // three days, 2 one week, 3 two weeks and 4 thirty days.
            val millis = when (fragment.selectedTerms) {
                0L -> 0L
                1L -> DateUtils.DAY_IN_MILLIS * 3
                2L -> DateUtils.WEEK_IN_MILLIS
                3L -> DateUtils.WEEK_IN_MILLIS * 2
                4L -> DateUtils.DAY_IN_MILLIS * 30
                // any other value is a custom due date in millis
                else -> fragment.selectedTerms - (fragment.issueDate ?: 0L)
            }
            // Example: with a custom due date D stored in selectedTerms, the offset is D minus the
            // new issue date, so the due date stays D.
            fragment.dueDate = fragment.issueDate?.plus(millis)
            fragment.dueDate?.run { tvDueDate.text = SDF.format(Date(this)) }
        }
    }
}
