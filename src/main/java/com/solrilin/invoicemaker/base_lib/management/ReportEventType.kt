/*
 * Supplies ReportEvent's event name, so REPORT_FILTER is logged as "report_filter".
 */
package com.solrilin.invoicemaker.base_lib.management

enum class ReportEventType {
    REPORT_FILTER,
    REPORT
}
