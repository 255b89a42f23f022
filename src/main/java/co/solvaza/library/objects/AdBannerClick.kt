/*
 * Builds the ad_banner_click event from page_name plus extraInfo, where an extraInfo page_name key
 * overrides pageName.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class AdBannerClick(val pageName: String, val extraInfo: Map<String, String>) :
    EventInfo(
        name = "ad_banner_click",
        params = mapOf(
            "page_name" to pageName,
        ) + extraInfo
    )
