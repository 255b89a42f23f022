package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Has no parameters, so every instance logs the same event and params.
 */
class AdsRewardsClick :
    EventInfo(
        event = "ads_rewards_click",
        nonMagicParams = mapOf(
            "click" to "1",
        )
    )
