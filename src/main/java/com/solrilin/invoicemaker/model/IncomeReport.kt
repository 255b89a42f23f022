/*
 * Holds a client count and a total for one period; the short constructor starts both at zero.
 */
package com.solrilin.invoicemaker.model

data class IncomeReport(var clientCount: Int, var total: Double, var date: String, var dateType: DateType) {
    constructor(date: String, dateType: DateType) : this(0, 0.0, date, dateType)
}
