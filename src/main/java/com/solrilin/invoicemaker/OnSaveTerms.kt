/*
 * Immutable holder pairing a TermsType with its terms text and Long value.
 */
package com.solrilin.invoicemaker

data class OnSaveTerms(
    val type: TermsType,
    val terms: String,
    val value: Long
)
