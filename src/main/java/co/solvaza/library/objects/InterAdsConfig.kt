package co.solvaza.library.objects

/**
 * An interstitial unit for one event type, and the event counts between its shows.
 */
class InterAdsConfig(
    val adId: String,
    val eventType: String,
    val intervalThreshold: List<Int>
)
