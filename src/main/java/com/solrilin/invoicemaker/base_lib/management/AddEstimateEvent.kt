/*
 * Builds a create_est EventInfo; for example, ButtonInvoiceType.CREATE_INVOICE yields
 * button=create_invoice, and screen is the lowercased ScreenInvoiceType name.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class AddEstimateEvent(button: ButtonInvoiceType, screen: ScreenInvoiceType) : EventInfo(
    name = "create_est",
    params = mapOf(
        "button" to button.name.lowercase(Locale.getDefault()),
        "screen" to screen.name.lowercase(Locale.getDefault())
    )
)
