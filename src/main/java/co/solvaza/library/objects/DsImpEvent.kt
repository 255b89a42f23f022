/*
 * Builds the ds_imp event from ds_condition plus extraInfo, where an extraInfo ds_condition key
 * overrides dsCondition.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class DsImpEvent(val dsCondition: String, val extraInfo: Map<String, String>) :
    EventInfo(
        name = "ds_imp",
        params = mapOf(
            "ds_condition" to dsCondition
        ) + extraInfo
    )
