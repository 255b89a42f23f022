package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

/**
 * Sends one parameter, the lowercased button name, under the key button.
 */
class AllSetActionEvent(button: ButtonInvoiceType) : EventInfo(
    eventType = "all_set_action",
    param = mapOf(
        "button" to button.name.lowercase(Locale.getDefault())
    )
)
