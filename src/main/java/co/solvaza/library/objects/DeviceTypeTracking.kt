package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logs one fixed event whose only param is "tablet" or "phone".
 */
class DeviceTypeTracking(isTablet: Boolean) :
    EventInfo(
        event = "device_type",
        nonMagicParams = mapOf(
            "device_type" to if (isTablet) "tablet" else "phone"
        )
    )
