/*
 * Reports the device_type event as tablet or phone, chosen by the isTablet flag given at
 * construction.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class DeviceTypeTracking(isTablet: Boolean) :
    EventInfo(
        name = "device_type",
        params = mapOf(
            "device_type" to if (isTablet) "tablet" else "phone"
        )
    )
