/*
 * Interstitial ad callback that sends the activity to the settings screen once the ad is closed.
 */
package com.solrilin.invoicemaker.features.main

import co.solvaza.library.managers.AdsManager

class ShowAdsInterstitialCallback internal constructor(private val activity: MainActivity) :
    AdsManager.InterstitialAdCallback {
    override fun onClosed() {
        activity.goToSetting()
    }
}
