/*
 * Unlike the other events here, its name comes from DirectStoreEventType, lowercased with
 * Locale.ROOT, while ds_condition holds the default-locale lowercased ScreenType, so SPLASH
 * becomes splash.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import java.util.Locale

class DirectStoreEvent(eventType: DirectStoreEventType, screen: ScreenType): EventInfo(
    name = eventType.name.lowercase(Locale.ROOT),
    params = mapOf(
        "ds_condition" to screen.name.lowercase(Locale.getDefault()),
    )
)
