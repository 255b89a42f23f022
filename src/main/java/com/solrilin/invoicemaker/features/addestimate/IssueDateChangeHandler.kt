package com.solrilin.invoicemaker.features.addestimate

import com.solrilin.invoicemaker.SDF

internal class IssueDateChangeHandler(
    private val fragment: AddEstimateFragment
) : (Long) -> Unit {
    override fun invoke(date: Long) {
        fragment.viewbinding?.apply {
            tvDateIssue.text = SDF.format(date)
            fragment.issueDate = date
            // Terms 0 to 4 are fixed offsets in milliseconds, e.g. 3 days = 3 × 86,400,000 =
            // 259,200,000.
            fragment.dueDate = fragment.issueDate?.plus(
                when (fragment.selectedTerms) {
                    0L -> {
                        0L
                    }
                    1L -> {
                        259_200_000L // 3days
                    }
                    2L -> {
                        604_800_000L // 1 week
                    }
                    3L -> {
                        1_209_600_000L // 2 week
                    }
                    4L -> {
                        2_592_000_000L // 1 month
                    }
                    else -> {
                        // Any other value is taken as an absolute due date, so adding the offset
                        // back to the issue date gives that date.
                        fragment.selectedTerms - (fragment.issueDate ?: 0L)
                    }
                }
            )
        }
    }
}
