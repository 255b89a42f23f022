/*
 * Immutable event holding one Boolean flag, and data class equality compares only that flag.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class EmptyItem(val isEmpty: Boolean)
