/*
 * Logs "invoice_number" with the StatusEventType name lowercased under "status", so ON becomes
 * "on".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class InvoiceNumberEvent(status: StatusEventType) :
    EventInfo(
        name = "invoice_number",
        params = mapOf(
            "status" to status.name.lowercase(Locale.getDefault()),
        ),
    )
