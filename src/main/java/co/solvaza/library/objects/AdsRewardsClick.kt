/*
 * A fixed ads_rewards_click event whose only parameter is click set to 1.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class AdsRewardsClick :
    EventInfo(
        name = "ads_rewards_click",
        params = mapOf(
            "click" to "1",
        )
    )
