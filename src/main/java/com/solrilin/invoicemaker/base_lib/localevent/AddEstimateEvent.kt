/*
 * Stateless singleton object; carries no data, only its distinct type.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object AddEstimateEvent
