/*
 * Binds each SkuInfo in the list to a store row, filling the icon, name, description and price
 * views, and styles the row by whether the product has an auto-renewing purchase. The caller
 * supplies the layout, so each view lookup may find nothing and every view except the ripple is
 * touched with safe calls. Clicks reach onItemClick through the row's ripple completion listener.
 */
package co.solvaza.library.views.store

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.library.R
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getColorRessource
import co.solvaza.library.extension.isHide
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

import com.andexert.library.RippleView

class PurchaseAdapter(list: MutableList<SkuInfo>, private val layoutId: Int) :
    BaseRecycleAdapter<SkuInfo, PurchaseAdapter.PurchaseViewHolder>(list) {

    init {
        // Sets the base adapter's handleOnItemClick flag to false, so clicks here come through the
        // ripple listener set in onBindView.
        this.handleOnItemClick = false
    }

    override fun getLayoutResourceId(): Int {
        return layoutId
    }

    override fun onCreateViewHolder(view: View): PurchaseViewHolder {
        return PurchaseViewHolder(view)
    }

    override fun onBindView(holder: PurchaseViewHolder, position: Int, item: SkuInfo) {
        val context = holder.itemView.context

        holder.icon?.setBackgroundResource(item.icon)

        holder.skuTextView?.text = item.displayName

        holder.descriptionTextView?.text = item.moreDescription

        // Passes true only for the final row. With 3 items, position 2 gives 3 == 2 + 1.
        holder.endSkuView?.isHide(listItem.size == position + 1)

        // True when the SKU has no purchases (null or empty) or none of them is auto-renewing. A
        // single auto-renewing purchase makes it false.
        val isExpire = item.sku.purchases?.filter { it.isAutoRenewing }.isNullOrEmpty()
        // Rows without an auto-renewing purchase that are not disabled get white text and a red
        // price on the price background; all other rows get the gray style. Holders are recycled,
        // so both branches set every color and the price background.
        if (isExpire && !isDisabled) {
            holder.skuTextView?.setTextColor(
                context.getColorRessource(
                    R.color.main_color_white
                )
            )
            holder.descriptionTextView?.setTextColor(
                context.getColorRessource(
                    R.color.main_color_white
                )
            )
            holder.priceTextView?.setTextColor(
                context.getColorRessource(
                    R.color.red
                )
            )
            holder.priceTextView?.setBackgroundResource(
                R.drawable.price_background
            )
        } else {
            holder.skuTextView?.setTextColor(
                context.getColorRessource(
                    R.color.gray_dark
                )
            )
            holder.descriptionTextView?.setTextColor(
                context.getColorRessource(
                    R.color.gray_dark
                )
            )
            holder.priceTextView?.setTextColor(
                context.getColorRessource(
                    R.color.gray_dark
                )
            )
            holder.priceTextView?.setBackgroundResource(
                R.color.transparent
            )
            holder.rippleView.setOnRippleCompleteListener(null)
        }

        // The lambda captures this bind's position and item, so rebinding a recycled holder
        // replaces it with current values.
        holder.rippleView.setOnRippleCompleteListener {
            onItemClick?.invoke(position, item)
        }

        // An unpurchased SKU shows its store price. Once any purchase exists, the price slot shows
        // the purchase state name instead, or stays blank when that state is null.
        if (item.sku.purchases.isNullOrEmpty()) {
            holder.priceTextView?.text = item.sku.skuDetails.price
        } else {
            holder.priceTextView?.text = item.sku.purchaseState?.name ?: ""
        }
    }

    /**
     * Every lookup uses a nullable type, so the layout may omit any of these ids and binding then
     * skips that view.
     */
    class PurchaseViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val rippleView = view.convert<RippleView>()
        val icon = view.findViewById<AppCompatImageView?>(R.id.skuIcon)
        val skuTextView = view.findViewById<AppCompatTextView?>(R.id.skuTextView)
        val priceTextView = view.findViewById<AppCompatTextView?>(R.id.priceTextView)
        val descriptionTextView = view.findViewById<AppCompatTextView?>(R.id.descriptionTextView)
        val endSkuView = view.findViewById<View?>(R.id.endSkuView)
    }
}
