package co.solvaza.library.views.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.BillingClient

/**
 * The product list of a store screen. The rows are bound with each product's price, period,
 * texts and purchase state; isDisabled (a lifetime product is owned) and the testing flag are
 * passed on to every row.
 */
abstract class BaseDirectStoreAdapter<VH : BaseRecycleViewHolder>(private val isTestingMode: Boolean) :
    RecyclerView.Adapter<VH>() {
    /**
     * Replaced only through updateList, which also redraws every row.
     */
    var listItem: List<SkuInfo> = emptyList()
        private set

    /**
     * Setting this does not redraw. Rows already bound keep the old value until they are bound
     * again.
     */
    var isDisabled: Boolean = false

    private var itemClickListener: ((Int, SkuInfo) -> Unit)? = null

    val onItemClick: ((Int, SkuInfo) -> Unit)?
        get() = itemClickListener

    /**
     * Set only in testing mode: uses up the tapped product's purchase.
     */
    var onConsumeClick: ((Int, SkuInfo) -> Unit)? = null

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    abstract fun onCreateViewHolder(view: View): VH

    abstract fun onBindView(
        holder: VH,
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
    )

    fun setOnItemClick(listener: (Int, SkuInfo) -> Unit) {
        itemClickListener = listener
    }

    fun updateList(list: List<SkuInfo>) {
        listItem = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutResourceId(), parent, false))

    /**
     * No row click is wired here, unlike BaseRecycleAdapter. onBindView has to use onItemClick or
     * onConsumeClick itself.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = listItem[position]
        val details = item.sku.skuDetails
        // An unmatched subscription period becomes "", while an unmatched trial period stays null,
        // so a row can tell there is no trial.
        onBindView(
            holder,
            position,
            item,
            details.price,
            periodText(details.subscriptionPeriod).orEmpty(),
            item.displayName,
            item.moreDescription,
            item.isPromoted,
            periodText(details.freeTrialPeriod),
            !item.sku.purchases.isNullOrEmpty(),
            details.type == BillingClient.SkuType.SUBS,
            isDisabled,
            isTestingMode
        )
    }

    override fun getItemCount(): Int = listItem.size

    /**
     * An ISO 8601 period as words: "P1W" -> "week", "P3D" -> "3 days"; null when empty.
     */
    private fun periodText(period: String): String? {
        // matchEntire accepts one unit only, so "P1Y6M" or "" give null.
        val match = PERIOD.matchEntire(period) ?: return null
        val count = match.groupValues[1].toInt()
        // getValue cannot miss, since the pattern allows only D, W, M or Y.
        val unit = UNITS.getValue(match.groupValues[2])
        // "P3M" gives count 3 and unit "month", so "3 months". "P1M" gives just "month".
        return if (count == 1) unit else "$count ${unit}s"
    }

    companion object {
        private val PERIOD = Regex("P(\\d+)([DWMY])")
        private val UNITS = mapOf("D" to "day", "W" to "week", "M" to "month", "Y" to "year")
    }
}
