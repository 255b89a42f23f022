/*
 * Checks under Robolectric that, with no store reachable, starting billing, loading a weekly SKU,
 * buying it and reloading still leave the manager unpaid with an empty purchase list.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.os.Looper
import co.solvaza.library.objects.AugmentedSkuDetails
import com.android.billingclient.api.SkuDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingClientManagerTest {
    @After
    fun stopApp() {
        // Stops Koin so that the next test's App can start it again.
        stopKoin()
    }

    @Test
    fun withoutAStoreTheUserStaysUnpaidEvenAfterBuying() {
        val billing = BillingClientManager(RuntimeEnvironment.getApplication())
        billing.start()
        billing.updateSkuList(listOf("com.solrilin.invoicemaker.weekly1"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The SkuDetails is built directly from a JSON string holding the product id, type and
        // price.
        val weekly = SkuDetails("""{"productId":"com.solrilin.invoicemaker.weekly1","type":"subs","price":"$1.99"}""")
        billing.buy(activity, AugmentedSkuDetails(weekly, null), null)
        billing.reloadSkuList()
        // Runs queued main-looper work so that pending billing callbacks have finished before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(billing.isAppPurchased())
        assertEquals(emptyList<Any>(), billing.purchases.value)
    }
}
