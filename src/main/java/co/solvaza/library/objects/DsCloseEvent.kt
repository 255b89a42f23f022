/*
 * Builds the ds_close event from ds_condition plus extraInfo, where an extraInfo ds_condition key
 * overrides dsCondition.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class DsCloseEvent(val dsCondition: String, val extraInfo: Map<String, String>) :
    EventInfo(
        name = "ds_close",
        params = mapOf(
            "ds_condition" to dsCondition
        ) + extraInfo
    )
