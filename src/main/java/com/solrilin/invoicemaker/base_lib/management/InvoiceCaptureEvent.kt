/*
 * Logs an invoice screen as "invoice_capture"; the "screen" value is the lowercased
 * ScreenInvoiceType name, so ESTIMATE_OPEN becomes "estimate_open".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class InvoiceCaptureEvent(screen: ScreenInvoiceType) :
    EventInfo(
        name = "invoice_capture",
        params = mapOf(
            "screen" to screen.name.lowercase(Locale.getDefault()),
        ),
    )
