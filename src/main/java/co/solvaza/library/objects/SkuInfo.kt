package co.solvaza.library.objects

import androidx.annotation.DrawableRes

/**
 * A store product as shown: its store details and purchases, and its item configuration.
 */
class SkuInfo(val sku: AugmentedSkuDetails, val config: IAPItem) {
    val isPromoted: Boolean
        get() = config.isPromoted

    /**
     * Only one-time products can be used up and bought again.
     */
    val isConsumable: Boolean
        get() = config.isLifetime()

    /**
     * The item configuration names no icon, so there is none (0).
     */
    @DrawableRes
    val icon: Int = 0

    /**
     * Shown texts come from the item configuration's title and format, not from the store's
     * product details.
     */
    val displayName: String
        get() = config.title

    val moreDescription: String
        get() = config.format
}
