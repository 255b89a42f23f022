package co.solvaza.library.managers

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Runs a store screen: fills the adapter with the products of the app's store configuration of
 * type "direct" (isDirectStore) or "store", keeps their purchase state current, disables buying
 * once a lifetime product is owned, and buys the product tapped (the host may replace the
 * adapter's item click). host is the Activity or Fragment showing the list.
 */
abstract class DirectStoreManager(
    private val host: LifecycleOwner,
    private val billingManager: BillingClientManager,
    private val adapter: BaseDirectStoreAdapter<*>,
    private val isTesting: Boolean,
    private val isDirectStore: Boolean,
    private val listView: RecyclerView?,
    private val className: String,
    private val storeName: String,
    private val isAutoShow: Boolean,
    private val dsCondition: String,
    private val extraInfo: Map<String, String>
) {
    abstract fun onPurchaseUpdated(purchaseList: List<Purchase>)

    /**
     * fullSkuDetails: every loaded product that has an item config; showingSkuDetails: those of
     * this store, in the order of its configuration.
     */
    abstract fun onSkuListUpdate(fullSkuDetails: List<SkuInfo>, showingSkuDetails: List<SkuInfo>)

    fun start() {
        // A null listView only skips attaching; the adapter is still filled.
        listView?.adapter = adapter
        // The campaign name is always empty from a store screen.
        billingManager.setupTracking(className, storeName, isAutoShow, dsCondition, "", extraInfo)
        adapter.setOnItemClick { _, item -> buy(item) }
        // Consume buttons exist only when testing, so bought one-time products can be bought
        // again.
        if (isTesting) {
            adapter.onConsumeClick = { _, item -> item.sku.purchases?.forEach { billingManager.consume(it) } }
        }

        billingManager.skusWithSkuDetails.observe(host) { skus ->
            val itemConfigs = IAPItem.getConfigList(BaseApplication.instance.iapItemJsonConfig)
            // Products without an item config are dropped.
            val fullSkuDetails = skus.mapNotNull { sku ->
                itemConfigs.firstOrNull { it.item == sku.skuDetails.sku }?.let { SkuInfo(sku, it) }
            }
            val storeType = if (isDirectStore) STORE_TYPE_DIRECT else STORE_TYPE_STORE
            val storeConfig = StoreConfigItem.getStoreConfigList(BaseApplication.instance.directStoreJsonConfig)
                .firstOrNull { it.type == storeType && it.enabled }
            // Configured ids whose product did not load are skipped.
            val showingSkuDetails = storeConfig?.items?.mapNotNull { id ->
                fullSkuDetails.firstOrNull { it.sku.skuDetails.sku == id }
            }.orEmpty()
            adapter.updateList(showingSkuDetails)
            onSkuListUpdate(fullSkuDetails, showingSkuDetails)
        }

        billingManager.purchases.observe(host) { purchaseList ->
            val itemConfigs = IAPItem.getConfigList(BaseApplication.instance.iapItemJsonConfig)
            // Example: owning one lifetime product disables every item, subscriptions included.
            adapter.isDisabled = purchaseList.any { purchase ->
                itemConfigs.any { it.isLifetime() && it.item in purchase.skus }
            }
            // A full refresh, as isDisabled affects every row.
            adapter.notifyDataSetChanged()
            onPurchaseUpdated(purchaseList)
        }
    }

    /**
     * A new subscription replaces the auto-renewing one the user has.
     */
    private fun buy(item: SkuInfo) {
        // Taps are ignored once a lifetime product is owned.
        if (adapter.isDisabled) return
        // host must be a Fragment or an Activity; anything else throws ClassCastException.
        val activity = (host as? Fragment)?.requireActivity() ?: host as Activity
        val oldSku = if (item.sku.skuDetails.type == BillingClient.SkuType.SUBS) {
            // The first auto-renewing purchase, by its first sku, is the one replaced.
            billingManager.purchases.value?.firstOrNull { it.isAutoRenewing }?.skus?.firstOrNull()
        } else null
        billingManager.buy(activity, item.sku, oldSku)
    }

    companion object {
        private const val STORE_TYPE_DIRECT = "direct"
        private const val STORE_TYPE_STORE = "store"
    }
}
