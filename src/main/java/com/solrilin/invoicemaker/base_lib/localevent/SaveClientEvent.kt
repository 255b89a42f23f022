/*
 * Stateless singleton whose single shared instance carries meaning only through its type.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object SaveClientEvent
