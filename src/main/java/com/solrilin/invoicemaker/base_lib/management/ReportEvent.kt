/*
 * Logs a report event under a name taken from ReportEventType and a "screen" parameter taken from
 * ScreenReportType.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

/**
 * The name is lowercased with Locale.ROOT and the screen with the default locale, so REPORT_FILTER
 * with INCOME gives "report_filter" and "income".
 */
class ReportEvent(
    eventType: ReportEventType,
    screen: ScreenReportType
) : EventInfo(
    name = eventType.name.lowercase(Locale.ROOT),
    params = mapOf(
        "screen" to screen.name.lowercase(Locale.getDefault()),
    ),
)
