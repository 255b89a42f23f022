/*
 * Builds a client_action EventInfo from three enums, turning each into a lowercased string
 * parameter keyed action, source and status; mapOf with several pairs keeps that insertion order.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class ClientActionEvent(
    action: InvoiceActionType,
    source: InvoiceSourceType,
    status: StatusEventType
) : EventInfo(
    name = "client_action",
    params = mapOf(
        "action" to action.name.lowercase(Locale.getDefault()),
        "source" to source.name.lowercase(Locale.getDefault()),
        "status" to status.name.lowercase(Locale.getDefault())
    )
)
