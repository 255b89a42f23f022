/*
 * Renders the store's purchase options as list rows, one radio-style row per SkuInfo. The base
 * adapter calls onBindView with each item's resolved price, trial and state values. The bind
 * colours a row by its product type and promotion, picks captions from the remote store config and
 * the product id's text, and wires the row's click to either onItemClick or onConsumeClick. The
 * single selected row is held in selectPosition, which callers move through setSelected. That call
 * rebinds every row, so the check mark leaves the old row.
 */
package com.solrilin.invoicemaker.features.directstore2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.extension.toDefaultCurrency
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.databinding.ItemDirectStoreApp2Binding
import timber.log.Timber
import unnamed.BuildOption
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale

/**
 * The purchase testing flag from BuildOption is handed to the base class, which passes it back to
 * each onBindView call as isTestingMode.
 */
class DirectStore2Adapter : BaseDirectStoreAdapter<DirectStore2Adapter.DirectStoreHolder>(
    isTestingMode = BuildOption.TESTING_PURCHASE
) {

    /**
     * Holds the adapter position of the checked row; -1 matches no position, so nothing is checked
     * until setSelected is called.
     */
    private var selectPosition = -1

    fun setSelected(position: Int) {
        selectPosition = position
        // Rebinds all rows, not just two, so the previously checked row is unchecked during its
        // own bind.
        notifyDataSetChanged()
    }

    inner class DirectStoreHolder(binding: ItemDirectStoreApp2Binding) :
        BaseRecycleViewHolder(binding.root)

    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        /**
         * This inflates against the parent with attachToRoot false, leaving the attaching to the
         * RecyclerView; the cast needs the passed view to be a ViewGroup.
         */
        val binding = ItemDirectStoreApp2Binding.inflate(
            LayoutInflater.from(view.context),
            view as ViewGroup,
            false
        )
        return DirectStoreHolder(binding)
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
        // With run, the row's root view is the receiver, so every findViewById below searches that
        // row only.
        holder.itemView.run {
            val context = this.context
            // The store config is parsed again from the remote config value on each bind.
            val configItems =
                IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
            // IAP item Background
            if (item.sku.skuDetails.type == BillingClient.SkuType.INAPP || item.isPromoted) {
                // Lifetime (INAPP) and promoted rows get the highlighted background with white
                // text; others get the white background with header-coloured text. Both branches
                // set all four text views, so a recycled row never keeps the other style's
                // colours.
                this.findViewById<ConstraintLayout>(R.id.ds3Container).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_lifetime_ds_2
                    )
                this.findViewById<AppCompatTextView>(R.id.tvTrial)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                this.findViewById<AppCompatTextView>(R.id.tvNameTrial)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                this.findViewById<AppCompatTextView>(R.id.tvName)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                this.findViewById<AppCompatTextView>(R.id.tvPrice)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                this.findViewById<ConstraintLayout>(R.id.ds3Container).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.rounded_white_bg_ds_2
                    )
                this.findViewById<AppCompatTextView>(R.id.tvTrial)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorDsHeader))
                this.findViewById<AppCompatTextView>(R.id.tvNameTrial)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorDsHeader))
                this.findViewById<AppCompatTextView>(R.id.tvName)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorDsHeader))
                this.findViewById<AppCompatTextView>(R.id.tvPrice)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorDsHeader))
            }
            // Radio Button
            this.findViewById<RadioButton>(R.id.rbCheck).background =
                ContextCompat.getDrawable(context, R.drawable.bg_radio_ds_3_normal)

            // Best Offer
            val isBestOffer = item.isPromoted
            // The badge shows only for promoted items.
            this.findViewById<AppCompatTextView>(R.id.tvBestOffer).isVisible = isBestOffer

            // Checked
            this.findViewById<RadioButton>(R.id.rbCheck).isChecked = (position == selectPosition)

            // Price
            this.findViewById<AppCompatTextView>(R.id.tvPrice).text = price
            // Any exception in the caption logic is logged and the row keeps whatever text and
            // visibility were already set. One example is Currency.getInstance rejecting an
            // unknown currency code.
            try {
                when (item.sku.skuDetails.type) {
                    SkuType.INAPP -> {
                        // Lifetime
                        val itemConfig = configItems.find { it.type == SkuType.INAPP }
                        if (itemConfig != null) {
                            this.findViewById<AppCompatTextView>(R.id.tvName).text =
                                context.getString(R.string.lifetime)
                            this.findViewById<AppCompatTextView>(R.id.tvName).isVisible = true
                            this.findViewById<AppCompatTextView>(R.id.tvNameTrial).isVisible = false
                            this.findViewById<AppCompatTextView>(R.id.tvTrial).isVisible = false
                        }
                    }
                    SkuType.SUBS -> {
                        // Subscriptions are matched by exact product id, so ids absent from the
                        // remote config skip all caption changes.
                        val itemConfig = configItems.find { it.item == item.sku.skuDetails.sku }
                        if (itemConfig != null) {
                            if (trialDuration != null) {
                                val captionText =
                                    if (item.sku.skuDetails.sku.contains("monthly")) {
                                        context.getString(R.string.monthly)
                                    } else {
                                        context.getString(R.string.weekly)
                                    }
                                this.findViewById<AppCompatTextView>(R.id.tvNameTrial).text =
                                    captionText

                                // Trial text

                                this.findViewById<AppCompatTextView>(R.id.tvTrial).text =
                                    String.format(
                                        context.getString(R.string.trial_holder),
                                        formatString(trialDuration.lowercase(Locale.getDefault()))
                                    )
                                // Trial rows always use the two-line layout: caption plus trial
                                // text.
                                this.findViewById<AppCompatTextView>(R.id.tvName).isVisible = false
                                this.findViewById<AppCompatTextView>(R.id.tvNameTrial).isVisible =
                                    true
                                this.findViewById<AppCompatTextView>(R.id.tvTrial).isVisible = true
                            } else {
                                val captionText =
                                    if (item.sku.skuDetails.sku.contains("monthly")) {
                                        context.getString(R.string.monthly)
                                    } else if (item.sku.skuDetails.sku.contains("yearly")) {
                                        context.getString(R.string.annually)
                                    } else {
                                        context.getString(R.string.weekly)
                                    }

                                this.findViewById<AppCompatTextView>(R.id.tvName).text = captionText
                                this.findViewById<AppCompatTextView>(R.id.tvNameTrial).text =
                                    captionText
                                // Only yearly ids write tvTrial here; other ids leave its text as
                                // it was.
                                if (item.sku.skuDetails.sku.contains("yearly")) {
                                    // The micros value is divided as a whole number, so cents are
                                    // dropped. For example, 29_990_000 becomes 29, and 29/12
                                    // rounded HALF_UP to scale 0 gives 2.
                                    val amount = BigDecimal.valueOf(item.sku.skuDetails.priceAmountMicros / 1000000)
                                    // Monthly share of the yearly price
                                    val monthlyAmount = amount.divide(BigDecimal(12), 0, RoundingMode.HALF_UP)
                                    val currencyFormat = monthlyAmount.toDefaultCurrency()
                                    this.findViewById<AppCompatTextView>(R.id.tvTrial).text =
                                        String.format(
                                            context.getString(R.string.month_holder),
                                            Currency.getInstance(item.sku.skuDetails.priceCurrencyCode).symbol,
                                            currencyFormat
                                        )
                                }

                                // Promoted non-trial rows switch to the two-line layout and show
                                // the monthly figure. Others show the single name line.
                                this.findViewById<AppCompatTextView>(R.id.tvName).isVisible = !item.isPromoted
                                this.findViewById<AppCompatTextView>(R.id.tvNameTrial).isVisible = item.isPromoted
                                this.findViewById<AppCompatTextView>(R.id.tvTrial).isVisible = item.isPromoted
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Click Consume Item
            if (!isTestingMode || !item.isConsumable || item.sku.purchases.isNullOrEmpty()) {
                this.setOnClickListener {
                    // Disabled rows still receive the listener but ignore the tap.
                    if (!isDisabled) {
                        onItemClick?.invoke(position, item)
                    }
                }
            } else {
                this.setOnClickListener {
                    // This path does not check isDisabled.
                    onConsumeClick?.invoke(position, item)
                }
            }
        }
    }

    /**
     * Turns each single space into " - ", e.g. "1 week" becomes "1 - week".
     */
    private fun formatString(input: String): String {
        return input.replace(" ", " - ")
    }

    override fun getLayoutResourceId(): Int {
        // This gives the base adapter the row layout id.
        return R.layout.item_direct_store_app_3
    }

}
