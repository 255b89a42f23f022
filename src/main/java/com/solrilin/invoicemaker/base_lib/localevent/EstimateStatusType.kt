/*
 * Three fixed estimate filter states, with ALL declared first so its ordinal is 0.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class EstimateStatusType {
    ALL,
    OPEN,
    CLOSED
}
