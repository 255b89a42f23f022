/*
 * Holds two flags that both default to false, so ShowAdsModel() with no arguments has neither set.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class ShowAdsModel(
    val isStore: Boolean = false,
    val isAds: Boolean = false,
)
