/*
 * Produces the same event name and status parameter as BusinessDetailEvent for the same status
 * value.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class BusinessDetailEventDeprecated(status: StatusEventType): EventInfo(
    name = "business_detail",
    params = mapOf(
        "status" to status.name.lowercase(Locale.getDefault())
    )
)
