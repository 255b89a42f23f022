/*
 * Applies a newly picked issue date: it shows the date formatted, stores it on the fragment and
 * recomputes the due date from the selected terms. Terms 0 to 4 add a preset offset to the issue
 * date, while any other value is treated as the due timestamp itself.
 */
package com.solrilin.invoicemaker.features.addestimate

import com.solrilin.invoicemaker.MILLISECONDS_IN_14_DAY
import com.solrilin.invoicemaker.MILLISECONDS_IN_30_DAY
import com.solrilin.invoicemaker.MILLISECONDS_IN_3_DAY
import com.solrilin.invoicemaker.MILLISECONDS_IN_7_DAY
import com.solrilin.invoicemaker.SDF

internal class IssueDateChangeHandler(
    private val fragment: AddEstimateFragment
) : (Long) -> Unit {
    override fun invoke(date: Long) {
        // Without a view binding nothing runs, so neither the issue date nor the due date is
        // updated.
        fragment.viewbinding?.apply {
            tvDateIssue.text = SDF.format(date)
            fragment.issueDate = date
            // Terms 0 to 4 are fixed offsets in milliseconds.
            fragment.dueDate = fragment.issueDate?.plus(
                when (fragment.selectedTerms) {
                    // Term 0 makes the due date equal the issue date.
                    0L -> {
                        0L
                    }
                    1L -> {
                        MILLISECONDS_IN_3_DAY
                    }
                    2L -> {
                        MILLISECONDS_IN_7_DAY
                    }
                    3L -> {
                        MILLISECONDS_IN_14_DAY
                    }
                    4L -> {
                        MILLISECONDS_IN_30_DAY
                    }
                    else -> {
                        // The issue date is subtracted here and added back by plus, so the due
                        // date ends up equal to selectedTerms; for example, terms 5,000 with issue
                        // 1,000 give an offset of 4,000 and a due date of 5,000.
                        fragment.selectedTerms - (fragment.issueDate ?: 0L)
                    }
                }
            )
        }
    }
}
