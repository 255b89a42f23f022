package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.data.local.entry.Client

/**
 * Notify create/update client completion
 * + client
 */
data class SaveClientComplete(
    val client: Client
)
