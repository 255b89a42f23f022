/*
 * Two-valued enum that tells the invoice case apart from the estimate case.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class AddFromType {
    INVOICE,
    ESTIMATE
}
