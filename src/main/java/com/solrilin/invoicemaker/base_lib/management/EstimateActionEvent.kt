/*
 * Logs estimate actions as "est_action"; the "action" value is the InvoiceActionType name
 * lowercased in the default locale, so ADD_ITEM becomes "add_item".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class EstimateActionEvent(event: InvoiceActionType) :
    EventInfo(
        name = "est_action",
        params = mapOf(
            "action" to event.name.lowercase(Locale.getDefault()),
        ),
    )
