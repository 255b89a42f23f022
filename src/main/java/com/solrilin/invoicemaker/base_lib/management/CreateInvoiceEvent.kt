/*
 * Passes the event name and parameter map to EventInfo positionally, giving create_invoice with
 * button and screen parameters; ICON, for example, is sent as icon.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class CreateInvoiceEvent(buttonAction: ButtonInvoiceType, screenAction: ScreenInvoiceType) :
    EventInfo(
        "create_invoice",
        mapOf(
            "button" to buttonAction.name.lowercase(Locale.getDefault()),
            "screen" to screenAction.name.lowercase(Locale.getDefault())
        )
    )
