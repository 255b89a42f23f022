/*
 * Logs "setting_screen" with the SettingType name lowercased under "setting_action", so
 * PRIVACY_POLICY becomes "privacy_policy".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo
import java.util.Locale

class SettingScreenEvent(settingAction: SettingType) :
    EventInfo(
        name = "setting_screen",
        params = mapOf(
            "setting_action" to settingAction.name.lowercase(Locale.getDefault()),
        ),
    )
