/*
 * Two yes/no values whose names match the DEFAULT_YES and DEFAULT_NO strings.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class InvoiceEnableType {
    YES,
    NO
}
