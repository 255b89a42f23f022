/*
 * Shows clients in a RecyclerView as swipeable rows, each with the client name, an invoice count
 * and a converted total, and a delete action revealed by swiping. setData replaces the client list
 * and two maps keyed by client id, then refreshes every row. ItemHolder is an inner class, so bind
 * reads those maps and currencyManager straight from the adapter. Taps on a row's surface go to
 * the selection callback, and taps on delete go to the delete callback, each with the client
 * stored by the last bind.
 */
package com.solrilin.invoicemaker.features.client

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemClientBinding
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal

class ClientAdapter(
    private val itemSelectedListening: ((Client) -> Unit)? = null,
    private val itemOnDelete: ((Client) -> Unit)? = null,
    private val currencyManager: CurrencyManager? = null
) : RecyclerSwipeAdapter<ClientAdapter.ItemHolder>() {
    private val listOfClient = mutableListOf<Client>()
    /**
     * Total per client id; an id with no entry shows BigDecimal.ZERO.
     */
    private val mapOfTotal = mutableMapOf<Int, BigDecimal>()
    /**
     * Invoice count per client id; an id with no entry counts as 0.
     */
    private val mapOfAppear = mutableMapOf<Int, Int>()

    /**
     * The contents are copied into the adapter's own collections, so the caller's list and maps
     * are not kept. notifyDataSetChanged then redraws every row, because no diff is computed.
     */
    fun setData(
        newList: List<Client>,
        totalMap: Map<Int, BigDecimal>,
        appearMap: Map<Int, Int>
    ) {
        listOfClient.run {
            clear()
            addAll(newList)
        }

        mapOfTotal.run {
            clear()
            putAll(totalMap)
        }

        mapOfAppear.run {
            clear()
            putAll(appearMap)
        }

        notifyDataSetChanged()
    }

    /**
     * Every row reports the same swipe layout id to the swipe adapter.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientAdapter.ItemHolder {
        return ItemHolder(
            ItemClientBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemSelectedListening = itemSelectedListening,
            itemOnDelete = itemOnDelete
        )
    }

    override fun onBindViewHolder(holder: ClientAdapter.ItemHolder, position: Int) {
        holder.bind(listOfClient[position])
    }

    override fun getItemCount(): Int {
        return listOfClient.size
    }

    inner class ItemHolder(
        private val binding: ItemClientBinding,
        private val itemSelectedListening: ((Client) -> Unit)? = null,
        private val itemOnDelete: ((Client) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * Stays null until the first bind, so clicks before then return early and call no
         * callback.
         */
        var item: Client? = null

        init {
            binding.swipe.showMode = SwipeLayout.ShowMode.PullOut
            val deleteButton = binding.swipeLayout.findViewById<AppCompatTextView>(R.id.tvDelete)!!

            // The rounded background is restored before the null check, so it is reset even when
            // no client is bound.
            deleteButton.setOnSingleClickListener {
                setRoundedBg()
                val currentItem = item ?: return@setOnSingleClickListener
                itemOnDelete?.invoke(currentItem)
            }

            val surfaceView = binding.swipe.surfaceView
            surfaceView.setOnSingleClickListener {
                val currentItem = item ?: return@setOnSingleClickListener
                itemSelectedListening?.invoke(currentItem)
            }

            // Square the corners while the delete action is revealed, round them again when closed
            binding.swipe.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout?) {
                    setNoBorderBg()
                }

                override fun onOpen(layout: SwipeLayout?) {
                    setNoBorderBg()
                }

                override fun onStartClose(layout: SwipeLayout?) {
                    setRoundedBg()
                }

                override fun onClose(layout: SwipeLayout?) {
                    setRoundedBg()
                }

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                }

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {

                }

            })
        }

        fun setRoundedBg() {
            binding.mainContainer.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_item_invoice)
        }

        fun setNoBorderBg() {
            binding.mainContainer.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_item_invoice_no_corner)
        }

        fun bind(data: Client) {
            item = data
            // A count of 3 picks the many-invoices template and formats it with 3. A count of 1,
            // or 0 for a missing id, picks the one-invoice template.
            val totalAppear = mapOfAppear[data.id] ?: 0
            val invoiceAppear = if (totalAppear > 1) {
                context.getString(R.string.many_invoices_holder)
            } else {
                context.getString(R.string.one_invoice_holder)
            }

            binding.tvName.text = data.name
            binding.tvNumberOfInvoice.text = String.format(invoiceAppear, totalAppear)
            // Without a currencyManager, the safe call yields null and the price text is set to
            // null.
            binding.tvPrice.text = currencyManager?.convertCurrency(mapOfTotal[data.id] ?: BigDecimal.ZERO)
            // A recycled holder may still be swiped open from its last client. Closing it without
            // animation and restoring the rounded background makes the new row start in the closed
            // look.
            binding.swipe.close(false)
            setRoundedBg()
        }
    }
}
