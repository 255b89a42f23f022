/*
 * Emits business_info_action with action and screen parameters, each an enum constant name
 * lowercased with the device's default locale, giving two string entries.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class BusinessInfoAction(action: InvoiceActionType, screen: ScreenInvoiceType) : EventInfo(
    name = "business_info_action",
    params = mapOf(
        "action" to action.name.lowercase(Locale.getDefault()),
        "screen" to screen.name.lowercase(Locale.getDefault())
    )
)
