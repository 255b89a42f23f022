/*
 * Gives the "status" value for the invoice create, invoice number and item events.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class StatusEventType {
    SUCCESSFUL, FAIL, ON, OFF
}
