/*
 * Emits create_item with one button parameter taken from the lowercased ButtonInvoiceType name;
 * for example, FINISH becomes finish.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class CreateItemEvent(type: ButtonInvoiceType) : EventInfo(
    name = "create_item",
    params = mapOf(
        "button" to type.name.lowercase(Locale.getDefault())
    )
)
