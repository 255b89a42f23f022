/*
 * Counts open and closed estimates for one period; the short constructor starts both counts at
 * zero.
 */
package com.solrilin.invoicemaker.model

data class EstimateReport(var openCount: Int, var closedCount: Int, var date: String, var dateType: DateType) {
    constructor(date: String, dateType: DateType) : this(0, 0, date, dateType)
}
