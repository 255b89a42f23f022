/*
 * Defines the analytics event that records an app's first open.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class VulcanFirstOpenTracking : EventInfo(
    "vulcan_first_open",
    mapOf(
        "firebase_conversion" to "1"
    )
)
