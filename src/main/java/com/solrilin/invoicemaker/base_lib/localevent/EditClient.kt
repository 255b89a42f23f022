/*
 * Wraps a single Client, so equality follows the wrapped client.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.Client

data class EditClient(val client: Client)
