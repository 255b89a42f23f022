/*
 * Shows invoice items in a swipeable RecyclerView list and lets the user toggle each row as
 * selected. setData or clear replaces the backing list, empties the selection, then redraws every
 * row. A row tap calls the optional listener with that row's item, flips its position in
 * listOfSelected and rebinds only that row so its radio check follows. getSelectedItems maps the
 * stored positions back to items, so a selection only matches the list that was current when the
 * taps happened.
 */
package com.solrilin.invoicemaker.features.addinvoiceclient

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemInvoiceItemBinding
import com.solrilin.invoicemaker.utils.CurrencyManager

class InvoiceItemAdapter(
    private val itemSelectedListening: ((ItemInvoice) -> Unit)? = null,
    private val currencyManager: CurrencyManager? = null
) :
    RecyclerSwipeAdapter<InvoiceItemAdapter.ItemHolder>() {

    /**
     * Backing rows; the adapter only replaces them as a whole through setData or clear.
     */
    private val listOfItem = mutableListOf<ItemInvoice>()

    /**
     * Selected rows are kept as adapter positions, not items. mutableSetOf gives a LinkedHashSet,
     * so iteration follows tap order. It is internal so other code in the same module can read it.
     */
    internal val listOfSelected = mutableSetOf<Int>()

    /**-------- RecyclerView Adapter methods ----------------*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view =
            ItemInvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(view, itemSelectedListening)
    }

    fun setData(newList: List<ItemInvoice>) {
        listOfItem.clear()
        listOfItem.addAll(newList)

        // Positions from the old list would point at different items, so the selection is dropped
        // along with it.
        listOfSelected.clear()
        notifyDataSetChanged()
    }

    fun clear() {
        listOfItem.clear()

        listOfSelected.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<ItemInvoice> {
        val listOfSelItem = mutableListOf<ItemInvoice>()
        // Indices at or past the list size are skipped instead of throwing. For example, taps on
        // positions 2 then 0 of a three-item list return [item2, item0].
        listOfSelected.forEach { index ->
            if (index < listOfItem.size) {
                listOfSelItem.add(listOfItem[index])
            }
        }
        return listOfSelItem
    }

    override fun getItemCount(): Int {
        return listOfItem.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(listOfItem[position])
    }

    /**
     * Every row uses the same swipe layout id from the item layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    inner class ItemHolder(
        private val binding: ItemInvoiceItemBinding,
        val itemSelectedListening: ((ItemInvoice) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        var item: ItemInvoice? = null
        private val context: Context = itemView.context

        init {
            // The listener fires on every tap, whether the tap selects or deselects, and it runs
            // before the toggle.
            itemView.setOnSingleClickListener {
                item?.let {
                    itemSelectedListening?.invoke(it)
                }

                val pos = adapterPosition
                // A holder that is being removed or is not yet laid out has no position, so no
                // toggle is done.
                if (pos == RecyclerView.NO_POSITION) return@setOnSingleClickListener

                if (listOfSelected.contains(pos))
                    listOfSelected.remove(pos)
                else
                    listOfSelected.add(pos)

                // Rebinds only this row, so bind reads listOfSelected again for the radio check.
                notifyItemChanged(pos)
            }
        }

        private fun setRoundedBg() {
            binding.mainContainer.background = ContextCompat.getDrawable(context, R.drawable.rounded_item_invoice)
        }

        fun bind(item: ItemInvoice) {
            this.item = item

            binding.tvName.text = item.name
            // With no currencyManager, the price text is set to null.
            binding.tvPrice.text = currencyManager?.convertCurrency(item.price)
            // The checked state comes from the holder's current position, so after
            // notifyItemChanged it matches listOfSelected.
            binding.radioCheck.isChecked = listOfSelected.contains(adapterPosition)

            setRoundedBg()
        }
    }
}
