/*
 * Builds an EventInfo named add_client whose source and list_enable parameters are the enum
 * constant names, lowercased with the device's default locale.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class AddClientEvent(fromSource: InvoiceSourceType, listEnable: InvoiceEnableType) : EventInfo(
    name = "add_client",
    params = mapOf(
        "source" to fromSource.name.lowercase(Locale.getDefault()),
        "list_enable" to listEnable.name.lowercase(Locale.getDefault())
    )
)
