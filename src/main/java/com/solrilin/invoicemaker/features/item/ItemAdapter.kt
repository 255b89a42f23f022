/*
 * Shows a list of items whose rows can be swiped open to reveal a delete action. setData replaces
 * the adapter's own list and redraws every row, and onBindViewHolder hands each item to its holder
 * to fill in the name, note and price. Each holder installs its click and swipe listeners once, in
 * init, and they read the item from the last bind, so a recycled row reports its current item.
 * While a row is opening or open, its container gets a cornerless background; closing, a click on
 * delete, or a new bind restores the rounded one.
 */
package com.solrilin.invoicemaker.features.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemItemBinding
import com.solrilin.invoicemaker.utils.CurrencyManager

/**
 * Every argument is optional: a null callback makes the matching tap do nothing, and a null
 * currencyManager leaves both price texts null.
 */
class ItemAdapter(
    private val itemSelectedListening: ((item: Item) -> Unit)? = null,
    private val itemOnDelete: ((item: Item) -> Unit)? = null,
    private val currencyManager: CurrencyManager? = null,
) : RecyclerSwipeAdapter<ItemAdapter.ItemHolder>() {

    /**
     * Owned by the adapter; setData copies the given items in, so later changes to the caller's
     * list show up only after another setData call.
     */
    private val listOfItem = mutableListOf<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(ItemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemSelectedListening, itemOnDelete)
    }

    fun setData(newList: List<Item>) {
        listOfItem.clear()
        listOfItem.addAll(newList)
        // Redraws all rows with no diffing, even when only one item changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listOfItem.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(listOfItem[position])
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    inner class ItemHolder(
        private val binding: ItemItemBinding,
        private val itemSelectedListening: ((item: Item) -> Unit)? = null,
        private val itemOnDelete: ((item: Item) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bind, so taps that come earlier reach no callback.
         */
        private var item: Item? = null
        private val context: Context = itemView.context

        init {
            binding.swipe.showMode = SwipeLayout.ShowMode.PullOut

            // The !! throws when the row layout has no view with this id.
            val tvDelete: AppCompatTextView = binding.swipeLayout.findViewById(R.id.tvDelete)!!
            tvDelete.setOnSingleClickListener {
                // Restores the rounded background before reporting the item, because the row may
                // be closed or reused afterwards.
                setRoundedBg()
                item?.let {
                    itemOnDelete?.invoke(it)
                }
            }

            binding.swipe.surfaceView.setOnSingleClickListener {
                item?.let {
                    itemSelectedListening?.invoke(it)
                }
            }

            // Only the start and end of opening and closing change the background; the offset and
            // release callbacks are left empty.
            binding.swipe.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout) {
                    setNoBorderBg()
                }

                override fun onOpen(layout: SwipeLayout) {
                    setNoBorderBg()
                }

                override fun onStartClose(layout: SwipeLayout) {
                    setRoundedBg()
                }

                override fun onClose(layout: SwipeLayout) {
                    setRoundedBg()
                }

                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
                }

                override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
                }
            })
        }

        private fun setRoundedBg() {
            binding.mainContainer.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_item_invoice)
        }

        private fun setNoBorderBg() {
            binding.mainContainer.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_item_invoice_no_corner)
        }

        fun bind(item: Item) {
            this.item = item
            binding.tvName.text = item.name
            binding.tvName2.text = item.name
            binding.tvNote.text = item.note
            binding.tvPrice.text = currencyManager?.convertCurrency(item.price)
            binding.tvPrice2.text = currencyManager?.convertCurrency(item.price)
            // An empty note hides the note rows, a non-empty one hides the second rows; a null note hides nothing
            binding.tvName.visibility = if (item.note?.isEmpty() == true) View.INVISIBLE else View.VISIBLE
            // For example, note "Paint" hides tvName2 and tvPrice2 and shows tvName, tvPrice and
            // tvNote, while note "" does the reverse.
            binding.tvName2.visibility = if (item.note?.isNotEmpty() == true) View.INVISIBLE else View.VISIBLE
            binding.tvPrice.visibility = if (item.note?.isEmpty() == true) View.INVISIBLE else View.VISIBLE
            binding.tvPrice2.visibility = if (item.note?.isNotEmpty() == true) View.INVISIBLE else View.VISIBLE
            binding.tvNote.visibility = if (item.note?.isEmpty() == true) View.INVISIBLE else View.VISIBLE
            // Closes without animation, so a recycled holder never shows the previous row's open
            // state, then sets the background that belongs to a closed row.
            binding.swipe.close(false)
            setRoundedBg()
        }
    }
}
