/*
 * Logs a follow-up invoice action as "invoice_next_action"; the "action" value is the lowercased
 * NextActionEventType name, so DUPLICATE becomes "duplicate".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class InvoiceNextActionEvent(action: NextActionEventType) :
    EventInfo(
        name = "invoice_next_action",
        params = mapOf(
            "action" to action.name.lowercase(Locale.getDefault()),
        ),
    )
