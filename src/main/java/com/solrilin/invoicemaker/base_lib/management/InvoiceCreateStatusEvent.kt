/*
 * Logs "invoice_create_status", storing the lowercased StatusEventType name under "status", so
 * SUCCESSFUL becomes "successful" and FAIL becomes "fail".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class InvoiceCreateStatusEvent(status: StatusEventType) :
    EventInfo(
        name = "invoice_create_status",
        params = mapOf(
            "status" to status.name.lowercase(Locale.getDefault())
        ),
    )
