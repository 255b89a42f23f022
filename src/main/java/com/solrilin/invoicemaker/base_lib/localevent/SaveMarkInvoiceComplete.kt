/*
 * Stateless singleton with no members, so it carries no data beyond its identity.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object SaveMarkInvoiceComplete
