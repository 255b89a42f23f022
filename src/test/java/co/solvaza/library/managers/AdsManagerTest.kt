/*
 * Checks under Robolectric that a rewarded-ad request whose ad never loads still answers the
 * caller. The caller gets the reward callback with a null item and false, then the close callback,
 * in that order. Koin is stopped after each test so the next one can start its own context.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    @After
    fun stopApp() {
        stopKoin()
    }

    /** No ad loads here: once its retries run out, the caller gets no reward and then the close. */
    @Test
    fun aRewardedAdThatNeverLoadsStillAnswersTheCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = AdsManager(activity, isShowAds = true, isTesting = false, interstitialUnitId = "interstitial", bannerId = "banner", rewardAdsId = "rewarded")
        val answers = mutableListOf<String>()
        ads.showAdsRewards(activity, { item, earned -> answers += "reward $item $earned" }, { answers += "closed" })
        // Runs every task queued on the main looper, so any callback posted there has fired before
        // the list is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("reward null false", "closed"), answers)
    }
}
