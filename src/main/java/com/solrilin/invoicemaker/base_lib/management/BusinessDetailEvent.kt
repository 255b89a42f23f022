/*
 * Builds an EventInfo named business_detail with one status parameter, the StatusEventType name
 * lowercased by the default locale.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class BusinessDetailEvent(status: StatusEventType): EventInfo(
    name = "business_detail",
    params = mapOf(
        "status" to status.name.lowercase(Locale.getDefault())
    )
)
