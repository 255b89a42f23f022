/*
 * Builds an EventInfo named add_item with the same source and list_enable parameters as
 * AddClientEvent, each a lowercased enum name.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class AddItemEvent(fromSource: InvoiceSourceType, listEnable: InvoiceEnableType) : EventInfo(
    name = "add_item",
    params = mapOf(
        "source" to fromSource.name.lowercase(Locale.getDefault()),
        "list_enable" to listEnable.name.lowercase(Locale.getDefault())
    )
)
