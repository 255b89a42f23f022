/*
 * Holds a client name plus start and end values as Long, and equality compares all three fields.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class FilterReportComplete(
    val clientName: String,
    val startMonth: Long,
    val endMonth: Long
)
