/*
 * Binds each row of the store's product list, which the base store adapter drives: it inflates the
 * row and then calls onBindView with the product and its computed values. onBindView first fills
 * the name and trial labels and the purchased badge, then hands price, enabled state and promotion
 * to handleItemView for colours and background. Last, it sets the click listener that routes taps
 * to onItemClick or onConsumeClick. getPurchaseState turns the first purchase into a localized
 * label, which is used both for the badge and in place of the price.
 */
package com.solrilin.invoicemaker.features.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder
import com.android.billingclient.api.BillingClient
import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.databinding.ItemStoreBinding
import timber.log.Timber
import unnamed.BuildOption
import java.util.Locale

/**
 * BuildOption.TESTING_PURCHASE is passed to the base class, which seems to hand it back as
 * isTestingMode in onBindView and so controls the consume-on-tap behaviour below.
 */
class StoreAdapter : BaseDirectStoreAdapter<StoreAdapter.StoreHolder>(
    isTestingMode = BuildOption.TESTING_PURCHASE
) {

    inner class StoreHolder(binding: ItemStoreBinding) : BaseRecycleViewHolder(binding.root)

    override fun onCreateViewHolder(view: View): StoreHolder {
        /**
         * The binding is inflated with attachToParent false, so the base adapter stays in charge
         * of adding the row to the list.
         */
        val binding =
            ItemStoreBinding.inflate(LayoutInflater.from(view.context), view as ViewGroup, false)
        return StoreHolder(binding)
    }

    override fun getLayoutResourceId() = R.layout.item_store
    override fun onBindView(
        holder: StoreHolder,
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
        isTestingMode: Boolean,
    ) {

        val context = holder.itemView.context
        holder.itemView.apply {
            // Any exception thrown while looking up views or formatting labels is only logged, so
            // binding still goes on to the price, styling and click steps below.
            try {
                val ivPurchased = findViewById<AppCompatImageView>(R.id.ivPurchased)
                // The badge is compared against the localized "cancelled" string. For example, a
                // subscription that is no longer auto-renewing gives "cancelled" and hides the
                // badge, while a bought one-time product gives "purchased" and shows it.
                ivPurchased.visibility =
                    if (
                        getPurchaseState(item.sku) != null &&
                        getPurchaseState(item.sku) != context.getString(R.string.cancelled)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Only one-time and subscription products are matched, so a row of any other type
                // keeps whatever name text it already had.
                when (item.sku.skuDetails.type) {
                    BillingClient.SkuType.INAPP -> {
                        findViewById<AppCompatTextView>(R.id.tvName).text =
                            context.getString(R.string.lifetime)
                    }

                    BillingClient.SkuType.SUBS -> {

                        // With a trial, the period label goes to tvNameTrial and tvTrial shows the
                        // lowercased duration in the trial template. In this branch a sku id
                        // containing "yearly" is not checked, so it falls through to the weekly
                        // label.
                        trialDuration?.let {
                            val month = if (item.sku.skuDetails.sku.contains("monthly")) {
                                context.getString(R.string.monthly)
                            } else {
                                context.getString(R.string.weekly)
                            }
                            findViewById<AppCompatTextView>(R.id.tvNameTrial).text = month
                            findViewById<AppCompatTextView>(R.id.tvTrial).text = String.format(
                                context.getString(R.string.trial_holder),
                                formatString(it.lowercase(Locale.getDefault()), item.sku.skuDetails.sku)
                            )
                        } ?: run {
                            // Without a trial, the period is chosen by substring of the sku id,
                            // and any id that is neither monthly nor yearly is labelled weekly.
                            val month = if (item.sku.skuDetails.sku.contains("monthly")) {
                                context.getString(R.string.monthly)
                            } else if (item.sku.skuDetails.sku.contains("yearly")) {
                                context.getString(R.string.yearly)
                            } else {
                                context.getString(R.string.weekly)
                            }

                            findViewById<AppCompatTextView>(R.id.tvName).text = month
                        }

                        // These three toggles keep the two layouts exclusive: the plain tvName
                        // shows with no trial, and tvNameTrial plus tvTrial show with a trial.
                        findViewById<AppCompatTextView>(R.id.tvName).visibility =
                            if (trialDuration == null) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        findViewById<AppCompatTextView>(R.id.tvNameTrial).visibility =
                            if (trialDuration != null) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        findViewById<AppCompatTextView>(R.id.tvTrial).visibility =
                            if (trialDuration != null) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }


        // Unpurchased rows show the store price, enabled. A disabled purchased one-time product
        // shows its state label, such as "purchased", in the price slot with the disabled look. A
        // disabled subscription keeps its price. Any other purchased row shows its state label,
        // enabled.
        if (item.sku.purchases.isNullOrEmpty()) {
            handleItemView(
                holder.itemView,
                item.sku.skuDetails.price,
                true,
                item.isPromoted
            )
        } else if (isDisabled) {
            if (item.sku.skuDetails.type == BillingClient.SkuType.INAPP) {
                handleItemView(
                    holder.itemView,
                    getPurchaseState(item.sku) ?: item.sku.skuDetails.price,
                    false,
                    item.isPromoted
                )
            } else {
                handleItemView(
                    holder.itemView,
                    item.sku.skuDetails.price,
                    false,
                    item.isPromoted
                )
            }
        } else {
            handleItemView(
                holder.itemView,
                getPurchaseState(item.sku) ?: item.sku.skuDetails.price,
                true,
                item.isPromoted
            )
        }

        // Only in testing mode, a consumable product that has purchases is consumed on tap, even
        // when the row is disabled. Every other path ignores taps on disabled rows.
        if (isTestingMode) {
            // Case consume testing
            if (item.isConsumable && !item.sku.purchases.isNullOrEmpty()) {
                holder.itemView.setOnClickListener {
                    onConsumeClick?.invoke(position, item)
                }
            } else {
                holder.itemView.setOnClickListener {
                    if (isDisabled) return@setOnClickListener
                    onItemClick?.invoke(position, item)
                }
            }
        } else {
            holder.itemView.setOnClickListener {
                if (isDisabled) return@setOnClickListener
                onItemClick?.invoke(position, item)
            }
        }
    }

    /**
     * Returns null when purchases is null or empty, and looks only at the first purchase. The
     * inner return leaves the function directly with the label. One-time products give
     * "purchased", and everything else gives "subscribed" or "cancelled" depending on
     * isAutoRenewing.
     */
    private fun getPurchaseState(augmentedSkuDetails: AugmentedSkuDetails): String? {
        return augmentedSkuDetails.purchases?.getOrNull(0)?.run {
            return when (augmentedSkuDetails.skuDetails.type) {
                BillingClient.SkuType.INAPP -> App.applicationContext()
                    .getString(R.string.purchased)

                else -> {
                    if (this.isAutoRenewing) {
                        App.applicationContext().getString(R.string.subscribed)
                    } else {
                        App.applicationContext().getString(R.string.cancelled)
                    }
                }
            }
        }
    }

    /**
     * Styling follows from two flags. Enabled and promoted gives white price, name and trial text
     * on bg_upgrade_button. Enabled but not promoted gives black text on rounded_gray_bg. Disabled
     * gives black text on rounded_white_bg_ds_3, with the trial text in colorDsTrial.
     */
    private fun handleItemView(
        view: View,
        price: String,
        isEnable: Boolean,
        isPromoted: Boolean
    ) {
        val context = view.context
        view.findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnable && isPromoted)
                    R.color.white
                else
                    R.color.black
            )
        )
        view.findViewById<AppCompatTextView>(R.id.tvPrice).text = price

        view.findViewById<AppCompatTextView>(R.id.tvName).setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnable && isPromoted)
                    R.color.white
                else
                    R.color.black
            )
        )

        view.background = ContextCompat.getDrawable(
            context,
            if (isEnable) {
                if (isPromoted) {
                    R.drawable.bg_upgrade_button
                } else {
                    R.drawable.rounded_gray_bg
                }
            } else {
                R.drawable.rounded_white_bg_ds_3
            }
        )

        view.findViewById<AppCompatTextView>(R.id.tvTrial).setTextColor(
            if (isPromoted && isEnable) {
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.colorDsTrial
                )
            }
        )
    }

    /**
     * Adjusts the trial wording by sku id. With a "monthly" id, only the exact text "week" becomes
     * "1 week". With a "weekly" id, each space becomes " - ", so "3 days" becomes "3 - days". Any
     * other id returns the text unchanged.
     */
    private fun formatString(trialDuration: String, skuId: String): String {
        return when {
            skuId.contains("monthly") ->
                if (trialDuration == "week") trialDuration.replace("week", "1 week") else trialDuration
            skuId.contains("weekly") -> trialDuration.replace(" ", " - ")
            else -> trialDuration
        }
    }
}
