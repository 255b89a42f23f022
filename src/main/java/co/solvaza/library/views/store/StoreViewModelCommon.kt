/*
 * Exposes the billing manager's SKU and purchase lists to the store screen and starts purchases,
 * choosing which auto-renewing SKU, if any, is passed to the manager with the SKU being bought.
 */
package co.solvaza.library.views.store

import android.app.Activity
import android.app.Application

import co.solvaza.library.LIFE_TIME_SKU
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.views.base.CommonBaseViewModel

class StoreViewModelCommon(
    app: Application,
    private val billingClientManager: BillingClientManager
) :
    CommonBaseViewModel(app) {
    var skuList = billingClientManager.skusWithSkuDetails
    var purchaseList = billingClientManager.purchases

    fun buy(activity: Activity, skuDetails: AugmentedSkuDetails) {
        // Takes the first SKU of the first auto-renewing purchase. It is null when the purchase
        // list has no value or no purchase auto-renews.
        val autoRenewPurchased = purchaseList.value?.firstOrNull { it.isAutoRenewing }?.skus?.firstOrNull()

        // For a lifetime SKU (a case-insensitive substring match), the third argument is always
        // null. With an auto-renewing purchase this branch passes null, and without one
        // autoRenewPurchased is already null.
        if (skuDetails.skuDetails.sku.uppercase().contains(LIFE_TIME_SKU.uppercase())) {
            autoRenewPurchased?.let {
                billingClientManager.buy(activity, skuDetails, null)
                return
            }
        }

        billingClientManager.buy(
            activity, skuDetails, autoRenewPurchased
        )
    }
}
