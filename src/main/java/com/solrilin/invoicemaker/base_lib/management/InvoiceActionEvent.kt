/*
 * Logs invoice actions as "invoice_action", storing the lowercased InvoiceActionType name under
 * "action", so MARK_PAID becomes "mark_paid".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class InvoiceActionEvent(event: InvoiceActionType) :
    EventInfo(
        name = "invoice_action",
        params = mapOf(
            "action" to event.name.lowercase(Locale.getDefault()),
        ),
    )
