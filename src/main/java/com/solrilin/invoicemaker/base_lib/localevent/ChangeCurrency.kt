/*
 * Stateless singleton with no payload; only its type is meaningful.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object ChangeCurrency
