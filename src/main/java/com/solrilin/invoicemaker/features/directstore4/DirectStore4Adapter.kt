/*
 * Renders a list of store products and highlights one selected row with a larger sale badge, a
 * taller name, bigger text and a pressed background. The base adapter calls onBindView for each
 * row, passing its SkuInfo, formatted price and flags. setSelected records the chosen row and
 * rebinds every row. The name and trial labels come from the product id and a remote config list.
 * Taps go either to the consume callback or to the item callback.
 */
package com.solrilin.invoicemaker.features.directstore4

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder
import com.android.billingclient.api.BillingClient
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.databinding.ItemDirectStoreApp4Binding
import timber.log.Timber
import unnamed.BuildOption
import java.util.Locale

class DirectStore4Adapter : BaseDirectStoreAdapter<DirectStore4Adapter.DirectStoreHolder>(
    isTestingMode = BuildOption.TESTING_PURCHASE
) {

    /**
     * The value -1 means no row is selected, so every row binds in the unselected style until
     * setSelected is called.
     */
    private var selectPosition = -1

    inner class DirectStoreHolder(binding: ItemDirectStoreApp4Binding) :
        BaseRecycleViewHolder(binding.root)

    override fun getLayoutResourceId(): Int =
        R.layout.item_direct_store_app_3

    fun setSelected(position: Int) {
        selectPosition = position
        // Every row is rebound because both the old selected row and the new one must change
        // style; without this the old row would stay highlighted.
        notifyDataSetChanged()
    }

    /**
     * The given view must be a ViewGroup or the cast throws; the binding is inflated with that
     * view as parent but is not attached to it.
     */
    override fun onCreateViewHolder(view: View): DirectStoreHolder {
        val binding: ItemDirectStoreApp4Binding = ItemDirectStoreApp4Binding.inflate(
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
        val context: Context = holder.itemView.context

        // The remote config list is parsed again on every bind, and its entries decide whether
        // subscription and one-time rows get labels at all.
        val itemStoreConfig = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())

        with(holder.itemView) {
            // The selected and unselected branches set the same properties with different sizes,
            // e.g. at density 2.0 the badge is 136 px (68dp) when selected and 120 px (60dp)
            // otherwise.
            if (selectPosition == position) {
                findViewById<ImageView>(R.id.img_sale_50).layoutParams.height =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        68f,
                        context.resources.displayMetrics
                    ).toInt()

                // The width copies the height so the badge stays square in both states.
                findViewById<ImageView>(R.id.img_sale_50).layoutParams.width =
                    findViewById<ImageView>(R.id.img_sale_50).layoutParams.height

                findViewById<AppCompatTextView>(R.id.tvName).minHeight =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40f,
                        context.resources.displayMetrics
                    ).toInt()

                // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX or the
                // size would be scaled a second time.
                findViewById<AppCompatTextView>(R.id.tvName).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_16)
                )

                findViewById<AppCompatTextView>(R.id.tvPrice).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_18)
                )
                findViewById<ConstraintLayout>(R.id.backgroundView).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_ds_4)

            } else {

                findViewById<ImageView>(R.id.img_sale_50).layoutParams.height =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        60f,
                        context.resources.displayMetrics
                    ).toInt()

                findViewById<ImageView>(R.id.img_sale_50).layoutParams.width =
                    findViewById<ImageView>(R.id.img_sale_50).layoutParams.height

                findViewById<AppCompatTextView>(R.id.tvName).minHeight =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        30f,
                        context.resources.displayMetrics
                    ).toInt()

                findViewById<AppCompatTextView>(R.id.tvName).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_14)
                )

                findViewById<AppCompatTextView>(R.id.tvPrice).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_16)
                )
                findViewById<ConstraintLayout>(R.id.backgroundView).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_ds_unpress_4)
            }

            val rbCheck = findViewById<RadioButton>(R.id.rbCheck)
            // The radio button follows the same selection test as the styling above, so it is
            // checked in only one row.
            rbCheck.isChecked = position == selectPosition
            val tvPrice = findViewById<AppCompatTextView>(R.id.tvPrice)
            tvPrice.text = price
            val tvName = findViewById<AppCompatTextView>(R.id.tvName)
            tvName.visibility = View.VISIBLE

            // Any exception here, such as missing product details, is only logged, and the row
            // keeps just its price and selection style.
            try {
                when (item.sku.skuDetails.type) {
                    BillingClient.SkuType.SUBS -> {
                        // For subscriptions the sale badge shows only for promoted items, and this
                        // is set before the config lookup.
                        findViewById<ImageView>(R.id.img_sale_50).isVisible = item.isPromoted

                        val configObject =
                            itemStoreConfig.firstOrNull { it.item == item.sku.skuDetails.sku }

                        // If no config entry's item equals the product id, the name and trial
                        // views keep whatever text they already had.
                        if (configObject != null) {
                            trialDuration?.let {
                                // The label is picked by substring, with "monthly" checked first
                                // and then "yearly", and anything else counts as weekly; e.g. an
                                // id containing "yearly" shows the annually string.
                                tvName.text = if (item.sku.skuDetails.sku.contains("monthly")) {
                                    context.getString(R.string.monthly)
                                } else if (item.sku.skuDetails.sku.contains("yearly")) {
                                    context.getString(R.string.annually)
                                } else {
                                    context.getString(R.string.weekly)
                                }
                                // The trial duration is lowercased and then passed through
                                // formatString before being placed into the trial_holder template,
                                // e.g. "Week" on a monthly id becomes "1 week".
                                findViewById<AppCompatTextView>(R.id.tvTrial).text = String.format(context.getString(R.string.trial_holder), trialDuration.lowercase(Locale.getDefault()).formatString(item.sku.skuDetails.sku))
                                tvName.isVisible = true
                                findViewById<AppCompatTextView>(R.id.tvTrial).isVisible = true

                            } ?: let {
                                tvName.text =
                                    if (item.sku.skuDetails.sku.contains("monthly")) {
                                        context.getString(R.string.monthly)
                                    } else if (item.sku.skuDetails.sku.contains("yearly")){
                                        context.getString(R.string.annually)
                                    } else {
                                        context.getString(R.string.weekly)
                                    }
                                // The trial view is made invisible rather than gone, so it keeps
                                // its space and rows without a trial stay the same height as rows
                                // with one.
                                findViewById<AppCompatTextView>(R.id.tvTrial).isInvisible = true
                                findViewById<AppCompatTextView>(R.id.tvName).isVisible = true
                            }
                        }

                    }
                    BillingClient.SkuType.INAPP -> {
                        // One-time products match the first config entry of type INAPP, not an
                        // entry with their own id, so any such entry labels every one-time row as
                        // lifetime.
                        val configObject =
                            itemStoreConfig.firstOrNull { it.type == BillingClient.SkuType.INAPP }

                        if (configObject != null) {
                            findViewById<AppCompatTextView>(R.id.tvName).text =
                                context.getString(R.string.lifetime)
                            findViewById<AppCompatTextView>(R.id.tvTrial).text =
                                context.getString(R.string.for_a_lifetime)
                            findViewById<AppCompatTextView>(R.id.tvName).isVisible = true
                            findViewById<AppCompatTextView>(R.id.tvTrial).isVisible = true
                            findViewById<ImageView>(R.id.img_sale_50).isVisible = item.isPromoted
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            // In testing mode, a consumable item that already has purchases sends taps to the
            // consume callback instead of the purchase callback, which lets it be bought again.
            if (isTestingMode && item.isConsumable && item.sku.purchases.isNullOrEmpty().not()) {
                holder.itemView.setOnClickListener {
                    onConsumeClick?.invoke(position, item)
                }
            } else {
                holder.itemView.setOnClickListener {
                    // Disabled rows still get a listener so that a recycled row's old listener is
                    // replaced, but their taps are ignored.
                    if (!isDisabled) {
                        onItemClick?.invoke(position, item)
                    }
                }
            }
        }
    }

    // Monthly plans show a one-week trial as "1 week"
    private fun String.formatString(skuName: String): String {
        // Durations for ids that are not monthly are returned unchanged, and for monthly ids only
        // the exact text "week" is rewritten; "2 weeks" stays as it is.
        if (skuName.contains("monthly").not()) return this
        if (this == "week") {
            return this.replace("week", "1 week")
        }
        return this
    }
}
