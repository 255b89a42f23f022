/*
 * Emits all_set_action with a single button parameter; for instance, FINISH is sent as finish.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class AllSetActionEvent(button: ButtonInvoiceType) : EventInfo(
    name = "all_set_action",
    params = mapOf(
        "button" to button.name.lowercase(Locale.getDefault())
    )
)
