/*
 * Runs the paywall flows under Robolectric. fetchRemoteConfig feeds remote config from a temporary
 * JSON file, and each test steers the app through it. The first test checks which direct-store
 * screen each ds_version opens, and that a purchase attempt with no real store leaves the user
 * unpaid. The second test checks how the main screen's premium icon, banner and add-invoice quota
 * react to a purchase. The third checks that the rating prompt waits for the configured count.
 * tearDown puts the shared config values back and stops Koin, so each test begins from the
 * defaults.
 */
package com.solrilin.invoicemaker.features.directstore

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.RemoteConfigManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.view.View
import androidx.core.view.isVisible
import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.features.main.MainViewModel
import com.solrilin.invoicemaker.features.setting.SettingFragment
import com.solrilin.invoicemaker.features.store.StoreAdapter
import com.solrilin.invoicemaker.features.store.StoreFragment
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.features.directstore2.DirectStore2Activity
import com.solrilin.invoicemaker.features.directstore4.DirectStore4Activity
import com.solrilin.invoicemaker.utils.DirectStoreUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app get() = BaseApplication.instance

    /**
     * Writes the JSON to a temporary file, points FirebaseRemoteConfig.CONFIG_FILE_PROPERTY at it
     * and reloads through RemoteConfigManager with a callback that does nothing. It then idles the
     * main looper so that work posted by the reload has run before the caller asserts.
     */
    private fun fetchRemoteConfig(json: String) {
        val file = File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
        RemoteConfigManager.reloadConfig(FirebaseRemoteConfig.getInstance(), app.remoteConfigList) { _, _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Remote config values live in objects that outlast this test's App: put the defaults back.
    private val defaults = RemoteConfigValues.run { listOf(DS_VERSION to DS_VERSION.second, SAVE_INVOICE_RATING_THRESHOLD to SAVE_INVOICE_RATING_THRESHOLD.second) }

    @After
    fun tearDown() {
        // Each pair gets back the default it held when this test instance was built. The reload
        // with "{}" then drops the keys that a test fed in.
        defaults.forEach { (pair, value) -> pair.second = value }
        fetchRemoteConfig("{}")
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        // Koin is global, so it is stopped here to let the next test's App start it again.
        stopKoin()
    }

    @Test
    fun dsVersionPicksThePaywallAndBuyingWithoutAStoreLeavesTheUserUnpaid() {
        val billing = get(BillingClientManager::class.java)
        // first throws if no configured store item ends with "yearly1", so the test fails early
        // rather than buying nothing.
        val yearly = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
            .first { it.item.endsWith("yearly1") }
        // The micros value is the price times a million, so 29990000 stands for 29.99 USD. P1Y is
        // a one-year period.
        val details = SkuDetails("""{"productId":"${yearly.item}","type":"subs","price":"$29.99","price_amount_micros":29990000,"price_currency_code":"USD","subscriptionPeriod":"P1Y"}""")
        // Maps each ds_version to the screen DirectStoreUtils.start must open. Version 3 opens
        // DirectStore4Activity.
        listOf(1 to DirectStoreActivity::class.java, 2 to DirectStore2Activity::class.java, 3 to DirectStore4Activity::class.java)
            .forEach { (version, screen) ->
                fetchRemoteConfig("""{"ds_version": $version}""")
                DirectStoreUtils.start(app, isAtLaunch = false, isAutoShow = false, dsCondition = "premium", isNewTask = true, fromScreen = ScreenType.SPLASH)
                // nextStartedActivity takes the intent off the application's queue, so each pass
                // of the loop sees only the start it caused.
                val intent = shadowOf(app).nextStartedActivity
                assertEquals(screen.name, intent.component?.className)

                // Built from the captured intent, so the screen gets the extras DirectStoreUtils
                // put on it.
                val activity = Robolectric.buildActivity(screen, intent).setup().get() as CommonDirectStoreActivity<*>
                // The store would answer with the product's details; here the row is given them by hand.
                activity.directStoreAdapter!!.updateList(listOf(SkuInfo(AugmentedSkuDetails(details, null), yearly)))
                val list = activity.findViewById<RecyclerView>(R.id.rvDirectProduct)!!
                // Without a measure and layout the list has no view holders, and
                // findViewHolderForAdapterPosition(0) returns null.
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                // The log is emptied before Next, so the check below only sees lines written by
                // this tap.
                ShadowLog.clear()
                activity.findViewById<View>(R.id.btnNext)!!.performClick()
                shadowOf(Looper.getMainLooper()).idle()

                // The log line shows a billing flow began for the yearly item. With no store to
                // answer, nothing is bought and the screen stays open.
                assertTrue(screen.simpleName, ShadowLog.getLogs().any { it.msg.startsWith("Billing flow ${yearly.item}") })
                assertFalse(billing.isAppPurchased())
                assertFalse(activity.isFinishing)
                // Closing the paywall starts MainActivity and finishes the store screen.
                activity.findViewById<View>(R.id.ivClose)!!.performClick()
                assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
                assertTrue(activity.isFinishing)
            }
    }

    @Test
    fun aPurchaseRemovesPremiumIconBannerAndQuotaAndTheThirdFreeInvoiceOpensTheStore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val premium = activity.findViewById<View>(R.id.ivPremium)!!
        val banner = activity.findViewById<View>(R.id.adView)!!
        // An unpaid user starts with both the premium icon and the ad banner shown.
        assertTrue(premium.isVisible && banner.isVisible)

        premium.performClick()
        assertEquals(DirectStoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // No interstitial loads here, so the settings gear opens the settings at once.
        activity.findViewById<View>(R.id.ivLeft)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingFragment && it.isVisible })
        activity.findViewById<View>(R.id.storeContainer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val storeScreen = activity.supportFragmentManager.fragments.single { it is StoreFragment }
        assertTrue(storeScreen.isVisible && storeScreen.requireView().findViewById<RecyclerView>(R.id.rvProduct)!!.adapter is StoreAdapter)
        // Two back presses leave the store and then the settings.
        activity.onBackPressed()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        val quota = get(QuotaManager::class.java)
        val addInvoice = RemoteConfigValues.ADD_INVOICE_THRESHOLD.first
        // onEvent returns true while a free use is left. Here two calls pass and the third is
        // refused, and that third call also starts DirectStoreActivity with the "invoice"
        // condition.
        assertTrue(quota.onEvent(addInvoice) && quota.onEvent(addInvoice))
        assertFalse(quota.onEvent(addInvoice))
        val store = shadowOf(app).nextStartedActivity
        assertEquals(DirectStoreActivity::class.java.name, store.component?.className)
        assertEquals("invoice", store.getStringExtra(CommonDirectStoreActivity.KEY_DS_CONDITION))

        // Before the purchase nothing has changed. A purchaseState of 1 is the purchased state in
        // Play Billing, and setting it on purchases makes the app treat the user as paid.
        assertTrue(premium.isVisible && banner.isVisible)
        get(BillingClientManager::class.java).purchases.value =
            listOf(Purchase("""{"productId":"com.solrilin.invoicemaker.yearly1","purchaseState":1,"purchaseToken":"t"}""", ""))
        // Idling lets the observers of purchases run before the views and the quota are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(premium.isVisible || banner.isVisible)
        assertFalse(quota.checkQuotaReach(addInvoice))
    }

    @Test
    fun theRatingPromptShowsOnceTheConfiguredNumberOfSavedInvoicesIsReached() {
        // The App is told of the fetch by hand, since no real fetch runs in this test.
        fetchRemoteConfig("""{"save_invoice_rating_threshold": 2}""")
        (app as App).remoteConfigFetched(false, true, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rating = get(MainViewModel::class.java)
        // With a threshold of 2, the first onRating leaves no dialog and the second shows one.
        rating.onRating(activity)
        assertEquals(null, ShadowDialog.getLatestDialog())
        rating.onRating(activity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
