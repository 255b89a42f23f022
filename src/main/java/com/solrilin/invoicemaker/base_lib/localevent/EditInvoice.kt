/*
 * Wraps one Invoice; the generated equals and hashCode use it.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice

data class EditInvoice(val invoice: Invoice)
