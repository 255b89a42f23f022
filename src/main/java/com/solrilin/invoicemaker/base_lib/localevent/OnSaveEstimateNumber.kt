/*
 * Pairs an estimate number kept as text with an auto-generation flag.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class OnSaveEstimateNumber(
    val estimateNumberAsString: String,
    val isAutoGen: Boolean
)
