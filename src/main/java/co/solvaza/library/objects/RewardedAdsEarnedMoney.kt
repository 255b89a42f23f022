package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo
import com.google.android.gms.ads.AdValue

/**
 * The revenue of one rewarded ad, in the currency's units (value micros / 1,000,000).
 */
class RewardedAdsEarnedMoney(value: AdValue) :
    EventInfo(
        name = "rewarded_ads_earned_money",
        params = mapOf(
            "value" to (value.valueMicros / 1_000_000.0).toString(),
            "currency" to value.currencyCode,
            "precision" to value.precisionType.toString()
        )
    )
