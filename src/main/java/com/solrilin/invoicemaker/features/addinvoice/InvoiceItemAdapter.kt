/*
 * Shows invoice line items as swipeable RecyclerView rows and formats each row's quantity, price,
 * discount and total with the optional CurrencyManager. setData and clear replace the backing list
 * and redraw every row. onCreateViewHolder inflates a row and passes it the two callbacks. bind
 * stores the item that the row's click handlers later read. A tap on the row surface reports the
 * item and its position, and a tap on tvDelete, which the PullOut swipe mode slides into view,
 * reports the item alone.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.extension.percentage
import com.solrilin.invoicemaker.base_lib.localevent.DiscountType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemAddInvoiceItemBinding
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal

class InvoiceItemAdapter constructor(
    private val itemSelectedListening: ((ItemInvoice, Int) -> Unit)? = null,
    private val itemOnDelete: ((ItemInvoice) -> Unit)? = null,
    private val currencyManager: CurrencyManager? = null
) :
    RecyclerSwipeAdapter<InvoiceItemAdapter.ItemHolder>() {

    /**
     * Backing list that positions index into; setData and clear replace its contents rather than
     * the list itself.
     */
    private val listOfItem = arrayListOf<ItemInvoice>()

    inner class ItemHolder constructor(
        private val binding: ItemAddInvoiceItemBinding,
        private val itemSelectedListening: ((ItemInvoice, Int) -> Unit)? = null,
        private val itemOnDelete: ((ItemInvoice) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {

        // Null until the first bind, so a tap before binding invokes neither callback.
        private var item: ItemInvoice? = null
        private val context: Context

        init {
            this.context = itemView.context
            binding.swipe.surfaceView.setOnSingleClickListener {
                // adapterPosition is read when the tap happens, so it reflects the row's current
                // place in the list rather than its place at bind time.
                item?.let { currentItem ->
                    itemSelectedListening?.invoke(currentItem, adapterPosition)
                }
            }

            binding.swipe.showMode = SwipeLayout.ShowMode.PullOut
            // The non-null assertion makes holder creation throw if the swipe layout has no
            // tvDelete view.
            val tvDelete = binding.swipeLayout.findViewById<AppCompatTextView>(R.id.tvDelete)!!
            tvDelete.setOnSingleClickListener {
                item?.let { currentItem ->
                    itemOnDelete?.invoke(currentItem)
                }
            }
        }

        fun bind(item: ItemInvoice) {
            this.item = item
            binding.apply {
                tvName.text = item.name
                // toPlainString keeps the quantity out of exponent notation, so a value such as
                // 1E+1 prints as 10.
                tvQtyAmount.text =
                    String.format(
                        context.getString(R.string.qty_amount_holder),
                        item.qty?.toPlainString(),
                        currencyManager?.convertCurrency(item.price)
                    )
                // With either value null, tvTotal and tvDiscount are not written and keep their
                // earlier text.
                if (item.qty == null || item.price == null) {
                    // Do nothing
                } else {
                    // discountType is a string compared against enum names; a null amount or
                    // NO_DISCOUNT falls to the plain product.
                    tvTotal.text = if (item.discountAmount != null && item.discountType != DiscountType.NO_DISCOUNT.toString()) {
                        if (item.discountType == DiscountType.PERCENTAGE.toString()) {
                            tvDiscount.text =
                                currencyManager?.convertCurrency(
                                    (item.qty!! * item.price!!).percentage(item.discountAmount!!)
                                        .negate()
                                )

                            // Recomputes the same discount shown in tvDiscount so the total
                            // subtracts exactly that figure.
                            val discount = (item.qty!! * item.price!!).percentage(item.discountAmount!!)
                            lbDiscount.text =
                                String.format(
                                    context.getString(R.string.discount_percentage_holder),
                                    item.discountAmount?.toPlainString(),
                                    "%"
                                )
                            currencyManager?.convertCurrency(item.qty!! * item.price!! - discount)

                        } else if (item.discountType == DiscountType.FLAT_AMOUNT.toString()) {
                            // Flat example: qty 2, price 50, amount 15 shows -15 here and a total
                            // of 100 - 15 = 85.
                            tvDiscount.text = currencyManager?.convertCurrency(
                                item.discountAmount!!.negate()
                            )
                            lbDiscount.text = context.getString(R.string.discount_)
                            currencyManager?.convertCurrency((item.qty!! * item.price!!) - (item.discountAmount!!))

                        } else {
                            // Any other type string subtracts the amount as a flat sum but leaves
                            // the discount texts unchanged.
                            currencyManager?.convertCurrency((item.qty!! * item.price!!) - (item.discountAmount!!))

                        }
                    } else {
                        // No discount: qty 3 at price 4 gives a total of 12.
                        currencyManager?.convertCurrency(
                            item.qty!! * item.price!!
                        )

                    }
                }

                // compareTo ignores scale, so a stored 0.00 counts as zero and hides the discount
                // views; a null amount hides them as well.
                lbDiscount.isVisible = item.discountAmount?.let { it.compareTo(BigDecimal.ZERO) != 0 } == true
                tvDiscount.isVisible = item.discountAmount?.let { it.compareTo(BigDecimal.ZERO) != 0 } == true


            }
        }
    }

    fun clear() {
        listOfItem.clear()
        // notifyDataSetChanged makes every visible row rebind, as there is no per-item diff.
        notifyDataSetChanged()
    }

    fun setData(newList: List<ItemInvoice>) {
        listOfItem.clear()
        listOfItem.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listOfItem.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemAddInvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The inner holder reads currencyManager from the adapter, so only the callbacks are
        // passed in.
        return ItemHolder(binding, itemSelectedListening, itemOnDelete)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(listOfItem[position])
    }

    /**
     * Returns the same id for every position, so all rows share one swipe layout id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_layout
}
