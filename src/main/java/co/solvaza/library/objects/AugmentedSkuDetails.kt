/*
 * Wraps SkuDetails with its purchases and derives a purchase state from the first purchase only.
 * In-app products count as Purchased. Other types are Subscribed when auto-renewing and Cancelled
 * otherwise. A null or empty purchase list yields a null state.
 */
package co.solvaza.library.objects

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

data class AugmentedSkuDetails(val skuDetails: SkuDetails, var purchases: List<Purchase>?) {
    val purchaseState: PurchaseState?
        get() {
            return purchases?.getOrNull(0)?.let {
                if (skuDetails.type == BillingClient.SkuType.INAPP) {
                    PurchaseState.Purchased
                } else if (it.isAutoRenewing) { //it is a subscription
                    PurchaseState.Subscribed
                } else {
                    PurchaseState.Cancelled
                }
            }
        }
}
