/*
 * Builds a purchase event from item name, condition and extra parameters; extraInfo is added last,
 * so its keys override duplicates.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class VulcanInAppPurchase(
    val itemName: String,
    val dsCondition: String,
    val extraInfo: Map<String, String>
) : EventInfo(
    "vulcan_in_app_purchase",
    mapOf(
        "item_name" to itemName,
        "ds_condition" to dsCondition
    ) + extraInfo
)
