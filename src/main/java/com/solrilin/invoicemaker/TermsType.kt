/*
 * Six due-term choices: on receipt, fixed day counts, or custom.
 */
package com.solrilin.invoicemaker

enum class TermsType {
    ON_RECEIPT,
    THREE_DAYS,
    SEVEN_DAYS,
    FOURTEEN_DAYS,
    ONE_MONTH,
    CUSTOM,
}
