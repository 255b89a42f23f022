/*
 * Binds each store product into a selectable list row, with the product data, price strings and
 * click callbacks supplied by the base adapter. On each bind the row reads the store config list
 * from remote config. It then sets the background, the radio state and the labels depending on
 * whether the product is one-time ("inapp") or a subscription ("subs"), whether it has a trial,
 * and whether it is promoted. The selection is a single index kept in the adapter, and setSelected
 * redraws every row so that only the row at that index shows as checked. A click calls the consume
 * callback in testing mode for consumable items that have already been bought; otherwise it calls
 * the item callback unless the item is disabled.
 */
package com.solrilin.invoicemaker.features.directstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.extension.toDefaultCurrency
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.databinding.ItemDirectStoreApp3Binding
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import timber.log.Timber
import unnamed.BuildOption

class DirectStoreAdapter :
    BaseDirectStoreAdapter<DirectStoreAdapter.DirectStoreHolder>(isTestingMode = BuildOption.TESTING_PURCHASE) {
    /**
     * Wraps the row's view binding so onBindView can reach its views directly.
     */
    inner class DirectStoreHolder(val binding: ItemDirectStoreApp3Binding) :
        BaseRecycleViewHolder(binding.root)

    /**
     * Index of the checked row; the starting value of -1 matches no position, so no row is checked
     * until setSelected is called.
     */
    private var selectPosition: Int = -1

    fun setSelected(position: Int) {
        selectPosition = position
        // Every row is rebound, so both the previously checked row and the new one update their
        // radio state.
        notifyDataSetChanged()
    }

    override fun onBindView(
        holder: DirectStoreHolder,
        position: Int,
        item: SkuInfo,
        price: String,
        subscriptionPeriod: String,
        displayName: String,
        description: String,
        isPromoted: Boolean,
        trialDuration: String?,
        isPurchased: Boolean,
        isSubscriptionSkuType: Boolean,
        isDisabled: Boolean,
        isTestingMode: Boolean
    ) {
        val context = holder.itemView.context
        // The config is parsed again on every bind; currentItem is the entry whose item equals
        // this product id, or null if there is none, and a null leaves the subscription labels
        // untouched.
        val data = IAPItem.getConfigList(
            RemoteConfigValues.ITEM_STORE_CONFIG.second.toString()
        )
        val currentItem = data.firstOrNull { it.item == item.sku.skuDetails.sku }

        with(holder.itemView) { with(holder.binding) {
            // One-time products and promoted items get the highlighted background; all other rows
            // get the plain rounded one.
            if (item.sku.skuDetails.type == "inapp"
                || item.isPromoted
            ) {
                ds3Container.background =
                    ContextCompat.getDrawable(context, R.drawable.item_ds_3_promote)
            } else {
                ds3Container.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_white_bg_ds_3)
            }
            rbCheck.background =
                ContextCompat.getDrawable(context, R.drawable.bg_radio_ds_3_normal)
            tvBestOffer.isVisible = item.isPromoted
            rbCheck.isChecked = position == selectPosition
            tvPrice.text = price
            try {
                when (item.sku.skuDetails.type) {
                    "inapp" -> {
                        // The lifetime label appears when the config holds any "inapp" entry, not
                        // only one matching this product id.
                        data.firstOrNull { config ->
                            config.type == "inapp"
                        }?.let {
                            tvName.text = context.getString(R.string.lifetime)
                            tvName.isVisible = true
                            tvNameTrial.isVisible = false
                            tvTrial.isVisible = false
                        }
                    }
                    "subs" -> {
                        currentItem?.let {
                            if (trialDuration != null) {
                                // Only "monthly" in the product id is tested here, so any other
                                // trial id is labelled weekly.
                                val name = if (item.sku.skuDetails.sku.contains("monthly")) {
                                    context.getString(R.string.monthly)
                                } else {
                                    context.getString(R.string.weekly)
                                }
                                tvNameTrial.text = name
                                // Fills the trial_holder format with the lowercased trial
                                // duration.
                                tvTrial.text = String.format(
                                    context.getString(R.string.trial_holder),
                                    trialDuration.toLowerCase()
                                )
                                tvName.isVisible = false
                                tvNameTrial.isVisible = true
                                tvTrial.isVisible = true
                            } else {
                                // "monthly" is checked before "yearly", so an id containing both
                                // is labelled monthly.
                                val name = when {
                                    item.sku.skuDetails.sku.contains("monthly") -> {
                                        context.getString(R.string.monthly)
                                    }
                                    item.sku.skuDetails.sku.contains("yearly") -> {
                                        context.getString(R.string.annually)
                                    }
                                    else -> {
                                        context.getString(R.string.weekly)
                                    }
                                }

                                tvName.text = name
                                tvNameTrial.text = name

                                // Yearly plans show their price as a per-month amount
                                if (item.sku.skuDetails.sku.contains("yearly")) {
                                    // The micros are divided as a Long before the division by 12,
                                    // so the fraction is dropped first: for example, 59,990,000
                                    // micros becomes 59, and 59 / 12 = 4.92, which rounds HALF_UP
                                    // to 0 decimals and gives 5.
                                    val amount = BigDecimal.valueOf(
                                        item.sku.skuDetails.priceAmountMicros / 1000000
                                    ).divide(
                                        BigDecimal(12),
                                        0,
                                        RoundingMode.HALF_UP
                                    ).toDefaultCurrency()
                                    // Fills month_holder with the currency symbol for the price's
                                    // currency code, followed by the monthly amount.
                                    tvTrial.text = String.format(
                                        context.getString(R.string.month_holder),
                                        Currency.getInstance(item.sku.skuDetails.priceCurrencyCode).symbol,
                                        amount
                                    )
                                }
                                // Promoted subscriptions without a trial use the two-line
                                // name-and-extra layout; others show only the plain name.
                                tvName.isVisible = !item.isPromoted
                                tvNameTrial.isVisible = item.isPromoted
                                tvTrial.isVisible = item.isPromoted
                            }
                        }
                    }
                    else -> {
                        // Nothing
                    }
                }
            } catch (ev: Exception) {
                // Any failure while setting labels is logged and the bind carries on, so the click
                // listener below is still attached.
                Timber.e(ev)
            }

            // In testing mode, clicking a consumable that has purchases asks the host to consume
            // it instead of selecting it.
            if (isTestingMode && item.isConsumable && !item.sku.purchases.isNullOrEmpty()) {
                setOnClickListener {
                    onConsumeClick?.invoke(position, item)
                }
            } else {
                setOnClickListener {
                    // Disabled items still get a listener, but clicking them does nothing.
                    if (!isDisabled) {
                        onItemClick?.invoke(position, item)
                    }
                }
            }
        } }
    }

    /**
     * The incoming view serves as the inflation parent for layout params and is not attached, so
     * the list can attach the row itself.
     */
    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        return DirectStoreHolder(
            ItemDirectStoreApp3Binding.inflate(
                LayoutInflater.from(view.context),
                view as ViewGroup,
                false
            )
        )
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.item_direct_store_app_3
    }
}
