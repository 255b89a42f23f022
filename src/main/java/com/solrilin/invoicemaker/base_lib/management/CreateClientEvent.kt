/*
 * Emits create_client with one button parameter, the lowercased ButtonInvoiceType name; for
 * example, TEXT is sent as text.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class CreateClientEvent(buttonType: ButtonInvoiceType) : EventInfo(
    name = "create_client",
    params = mapOf(
        "button" to buttonType.name.lowercase(Locale.getDefault())
    )
)
