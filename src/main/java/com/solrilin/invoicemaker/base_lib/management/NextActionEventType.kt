/*
 * Lists the five follow-up actions that InvoiceNextActionEvent logs in lowercase.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class NextActionEventType {
    DELETE, SHARE, PREVIEW, DUPLICATE, PRINT
}
