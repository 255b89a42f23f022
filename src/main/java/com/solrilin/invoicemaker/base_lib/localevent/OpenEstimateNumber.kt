/*
 * Holds an estimate number as text and as Int, plus an auto-generation flag, unchecked against
 * each other.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class OpenEstimateNumber(
    val estimateNumberAsString: String,
    val currentNumber: Int,
    val isAutoGen: Boolean
)
