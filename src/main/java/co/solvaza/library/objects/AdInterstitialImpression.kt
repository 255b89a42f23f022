/*
 * Builds the ad_inter_impr event from ads_condition plus extraInfo, where an extraInfo
 * ads_condition key overrides adsCondition.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class AdInterstitialImpression(val adsCondition: String, val extraInfo: Map<String, String>) :
    EventInfo(
        name = "ad_inter_impr",
        params = mapOf(
            "ads_condition" to adsCondition
        ) + extraInfo
    )
