/*
 * Lists the three report screens that ReportEvent logs in lowercase under "screen".
 */
package com.solrilin.invoicemaker.base_lib.management

enum class ScreenReportType {
    INCOME, INVOICE, ESTIMATE
}
