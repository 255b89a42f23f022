/*
 * Logs "setting_action" with the InvoiceActionType name lowercased under "action", so
 * BUSINESS_NAME becomes "business_name".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class SettingAction(action: InvoiceActionType) :
    EventInfo(
        name = "setting_action",
        params = mapOf(
            "action" to action.name.lowercase(Locale.getDefault()),
        ),
    )
