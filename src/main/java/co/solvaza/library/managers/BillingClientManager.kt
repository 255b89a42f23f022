/*
 * Keeps one BillingClient for the app: start connects, and once setup succeeds it queries product
 * details and purchases. Each query asks the store twice, once for one-time (INAPP) and once for
 * subscription (SUBS) products, and publishes only when both answers are OK. Results arrive on
 * billing callbacks and are posted to LiveData, which skusWithSkuDetails joins per product.
 * Purchase updates are logged with the context from setupTracking, then trigger a fresh purchase
 * query instead of being published directly.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.VulcanInAppPurchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Google Play Billing for the app: the products named by updateSkuList with their details, and the
 * purchases the store reports. Without a reachable store (no Play Store on the device) the
 * connection never gets ready, purchases stay empty and the user stays unpaid.
 */
class BillingClientManager(private val app: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {
    /**
     * The manager registers itself as the purchases listener, so the outcome of launchBillingFlow
     * comes back through onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(app)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * While this is empty, querySkuDetails does nothing and skuDetails keeps its last value.
     */
    private var skuList: List<String> = emptyList()
    private val skuDetails = MutableLiveData<List<SkuDetails>>(emptyList())

    /**
     * The purchases in force (state PURCHASED) of all products; empty means an unpaid user.
     */
    val purchases = MutableLiveData<List<Purchase>>(emptyList())

    /**
     * Each product's details with its purchases, rebuilt whenever either changes.
     */
    val skusWithSkuDetails: LiveData<List<AugmentedSkuDetails>> =
        MediatorLiveData<List<AugmentedSkuDetails>>().apply {
            // Pairs each product with the purchases whose skus contain its id. Example: details
            // for "pro" with purchases [{skus=[pro]}, {skus=[ad]}] give one entry holding only the
            // first purchase.
            val combine = {
                value = skuDetails.value.orEmpty().map { details ->
                    AugmentedSkuDetails(details, purchases.value?.filter { details.sku in it.skus })
                }
            }
            // Either source changing rebuilds the whole list, so new details keep their purchases
            // attached and the reverse.
            addSource(skuDetails) { combine() }
            addSource(purchases) { combine() }
        }

    private var trackingDsCondition = ""
    private var trackingExtraInfo: Map<String, String> = emptyMap()

    fun start() {
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    fun stop() {
        billingClient.endConnection()
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        showLog("Billing setup: ${result.responseCode} ${result.debugMessage}")
        // On a non-OK setup code nothing is queried, so details and purchases keep their empty
        // defaults.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        // No reconnect happens here; reloadSkuList reconnects through start when the client is not
        // ready.
        showLog("Billing service disconnected")
    }

    fun updateSkuList(skus: List<String>) {
        skuList = skus
        // If the client is not connected yet, the new list is picked up by the query that
        // onBillingSetupFinished runs.
        if (billingClient.isReady) querySkuDetails()
    }

    fun reloadSkuList() {
        if (billingClient.isReady) {
            querySkuDetails()
            queryPurchases()
        } else {
            start()
        }
    }

    fun isAppPurchased(): Boolean = !purchases.value.isNullOrEmpty()

    /**
     * What the next purchase is logged with.
     */
    fun setupTracking(
        screenName: String,
        source: String,
        isAutoShow: Boolean,
        dsCondition: String,
        campaignName: String,
        extraInfo: Map<String, String>
    ) {
        trackingDsCondition = dsCondition
        // extraInfo is added last, so its entries override the four fixed keys when names match.
        trackingExtraInfo = mapOf(
            "screen_name" to screenName,
            "source" to source,
            "is_auto_show" to isAutoShow.toString(),
            "campaign_name" to campaignName
        ) + extraInfo
    }

    /**
     * Starts the store's purchase flow; oldSku names the subscription this one replaces.
     */
    fun buy(activity: Activity, sku: AugmentedSkuDetails, oldSku: String?) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(sku.skuDetails)
        // If oldSku is not among the current purchases, the flow runs as a plain purchase with no
        // replacement.
        val oldPurchase = oldSku?.let { old -> purchases.value?.firstOrNull { old in it.skus } }
        if (oldPurchase != null) {
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(oldPurchase.purchaseToken)
                    .build()
            )
        }
        // This result only says whether the flow launched; the purchase itself is reported later
        // in onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params.build())
        showLog("Billing flow ${sku.skuDetails.sku}: ${result.responseCode} ${result.debugMessage}")
    }

    /**
     * Uses up a one-time purchase so that it can be bought again (store testing).
     */
    fun consume(purchase: Purchase) {
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result, _ ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases()
        }
    }

    /**
     * The Play Store page where the user manages the subscription to sku.
     */
    fun getOpenPlayStoreIntent(sku: String): Intent? = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/account/subscriptions?sku=$sku&package=${app.packageName}")
    )

    override fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?) {
        showLog("Purchases updated: ${result.responseCode} ${result.debugMessage}")
        // Cancelled or failed flows, and an OK answer without a list, return here without a
        // reload.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchaseList == null) return
        // Pending purchases are skipped. A purchase of several products logs one event per product
        // id, all with the tracking from the latest setupTracking.
        purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            purchase.skus.forEach {
                logEventTracking(VulcanInAppPurchase(it, trackingDsCondition, trackingExtraInfo))
            }
        }
        // Reloads from the store rather than publishing purchaseList, which covers only this
        // update; the reload also acknowledges new purchases.
        queryPurchases()
    }

    private fun querySkuDetails() {
        if (skuList.isEmpty()) return
        // The SUBS query is nested in the INAPP callback, so both answers are available before
        // publishing; if either fails, skuDetails keeps its previous list.
        billingClient.querySkuDetailsAsync(skuParams(BillingClient.SkuType.INAPP)) { inAppResult, inAppList ->
            billingClient.querySkuDetailsAsync(skuParams(BillingClient.SkuType.SUBS)) { subsResult, subsList ->
                if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    subsResult.responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    // postValue is used because this runs on a billing callback, which may not be
                    // the main thread.
                    skuDetails.postValue(inAppList.orEmpty() + subsList.orEmpty())
                }
            }
        }
    }

    private fun skuParams(type: String) =
        SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build()

    /**
     * Publishes the purchases in force once the store has answered for both product types, and
     * acknowledges the ones not yet acknowledged (the store refunds those after three days).
     */
    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { inAppResult, inAppList ->
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { subsResult, subsList ->
                if (inAppResult.responseCode != BillingClient.BillingResponseCode.OK ||
                    subsResult.responseCode != BillingClient.BillingResponseCode.OK
                ) return@queryPurchasesAsync
                // Pending purchases are dropped here, so they neither count as paid nor get
                // acknowledged.
                val owned = (inAppList + subsList).filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                // Acknowledging runs in the background while purchases is published right away, so
                // a purchase can appear before its acknowledgement completes.
                owned.filter { !it.isAcknowledged }.forEach { acknowledge(it) }
                purchases.postValue(owned)
            }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        // The result is only logged; a failed acknowledgement leaves isAcknowledged false, so the
        // next queryPurchases tries again.
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result ->
            showLog("Acknowledge ${purchase.skus}: ${result.responseCode}")
        }
    }
}
