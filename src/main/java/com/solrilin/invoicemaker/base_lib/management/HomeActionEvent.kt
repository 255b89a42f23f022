/*
 * Logs a home tab choice as "home_action"; the "tabbar" value is the lowercased HomeActionType
 * name, so CLIENT becomes "client".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class HomeActionEvent(action: HomeActionType) :
    EventInfo(
        name = "home_action",
        params = mapOf(
            "tabbar" to action.name.lowercase(Locale.getDefault()),
        ),
    )
