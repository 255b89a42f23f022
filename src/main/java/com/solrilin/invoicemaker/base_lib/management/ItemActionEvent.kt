/*
 * Logs "item_action" with two parameters, the lowercased action and status names.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

/**
 * Both values are lowercased in the default locale, so ADD_ITEM with FAIL gives action "add_item"
 * and status "fail".
 */
class ItemActionEvent(action: InvoiceActionType, status: StatusEventType) :
    EventInfo(
        name = "item_action",
        params = mapOf(
            "action" to action.name.lowercase(Locale.getDefault()),
            "status" to status.name.lowercase(Locale.getDefault()),
        ),
    )
