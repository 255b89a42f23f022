/*
 * Tallies paid, unpaid and overdue counts for one period; the short constructor zeroes all three
 * mutable counts.
 */
package com.solrilin.invoicemaker.model

data class InvoiceReport(var paidCount: Int, var unPaidCount: Int, var overdueCount: Int, var date: String, var dateType: DateType) {
    constructor(date: String, dateType: DateType) : this(0, 0, 0, date, dateType)
}
