/*
 * Carries two Long values, terms and current due date, which this class neither relates nor
 * validates.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class OpenTerms(
    val termsValue: Long,
    val currentDueDate: Long
)
