/*
 * Shows clients as swipeable rows, each with a radio mark for single selection. The adapter keeps
 * its own copy of the client list and one selectPosition that every ItemHolder reads when binding
 * and writes when clicked, which works because ItemHolder is an inner class. A click reports the
 * row's client to the optional callback, then rebinds the old and new selected rows so only one
 * radio stays checked.
 */
package com.solrilin.invoicemaker.features.invoiceclient

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemInvoiceClientBinding

class InvoiceClientAdapter constructor(
    private val itemSelectedListening: ((Client) -> Unit)? = null,
) :
    RecyclerSwipeAdapter<InvoiceClientAdapter.ItemHolder>() {
    private val listOfItem = mutableListOf<Client>()
    /**
     * -1 equals RecyclerView.NO_POSITION and means no row is selected. setData keeps this index,
     * so after a new list it points at whatever client now sits at that position unless
     * resetSelectPosition is called.
     */
    var selectPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding =
            ItemInvoiceClientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding, itemSelectedListening)
    }

    fun setData(newList: List<Client>) {
        listOfItem.clear()
        listOfItem.addAll(newList)
        notifyDataSetChanged()
    }

    fun resetSelectPosition() {
        // Only clears the index and redraws nothing, so rows already on screen keep their checked
        // state until they are next bound.
        selectPosition = -1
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

    inner class ItemHolder constructor(
        private val binding: ItemInvoiceClientBinding,
        private val itemSelectedListening: ((Client) -> Unit)? = null,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        var item: Client? = null
        init {
            // item stays null until bind runs, so a click on an unbound row skips the callback but
            // still moves the selection.
            itemView.setOnSingleClickListener {
                // update UI
                item?.let {
                    itemSelectedListening?.invoke(it)
                }

                // With row 2 selected, tapping row 5 rebinds rows 2 and 5, and bind then unchecks
                // 2 and checks 5. With nothing selected, only the tapped row is rebound.
                val previousPosition = selectPosition
                selectPosition = adapterPosition
                if (previousPosition != RecyclerView.NO_POSITION)
                    notifyItemChanged(previousPosition)
                notifyItemChanged(selectPosition)
            }
        }

        private fun setRoundedBg() {
            binding.mainContainer.background = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_item_invoice
            )
        }

        fun bind(client: Client) {
            item = client
            binding.apply {
                tvName.text = client.name
                // A row is checked only when its current adapter position equals the shared index,
                // so the mark follows positions, not clients.
                radioCheck.isChecked = selectPosition == adapterPosition
            }
            setRoundedBg()
        }
    }
}
