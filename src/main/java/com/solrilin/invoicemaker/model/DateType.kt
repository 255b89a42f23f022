/*
 * Two period granularities, year or month, carried by each report model.
 */
package com.solrilin.invoicemaker.model

enum class DateType {
    YEAR, MONTH
}
