/*
 * Stateless singleton whose type identity alone serves as the signal.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object AddClientEvent
