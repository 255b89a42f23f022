/*
 * Three constants whose ordinals follow declaration order: INVOICE 0, ESTIMATE 1, INCOME 2.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class ReportStatusType {
    INVOICE,
    ESTIMATE,
    INCOME
}
