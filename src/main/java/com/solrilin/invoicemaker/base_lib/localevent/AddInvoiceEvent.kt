/*
 * Stateless singleton marker; any instance check just compares this one object.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object AddInvoiceEvent
