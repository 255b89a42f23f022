/*
 * Shows estimates in a RecyclerView where each row can be swiped open to reveal a delete label.
 * The adapter keeps its own list of estimates, replaced wholesale by setData, and each holder
 * renders one estimate's client name, converted balance, number and a status-dependent date line.
 * Taps on the row surface go to the selection callback, and taps on the delete label go to the
 * delete callback; both receive the estimate last bound to that holder. The row background
 * switches between two drawables as the swipe opens or closes.
 */
package com.solrilin.invoicemaker.features.estimatestatus

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.getColorRessource
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemInvoiceStatusBinding
import com.solrilin.invoicemaker.getSDF
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.util.Date

/**
 * All arguments are optional. A null callback makes the matching tap do nothing, and a null
 * currencyManager sets the balance text to null.
 */
class EstimateStatusAdapter(
    private val itemSelectedListening: ((it: Estimate) -> (Unit))? = null,
    private val itemOnDelete: ((it: Estimate) -> (Unit))? = null,
    private val currencyManager: CurrencyManager? = null
) : RecyclerSwipeAdapter<EstimateStatusAdapter.ItemHolder>() {
    /**
     * This is the only data source for getItemCount and onBindViewHolder, and setData is the only
     * code that changes it.
     */
    private val listOfItem = mutableListOf<Estimate>()

    inner class ItemHolder(
        private val binding: ItemInvoiceStatusBinding,
        private val itemSelectedListening: ((it: Estimate) -> (Unit))? = null,
        private val itemOnDelete: ((it: Estimate) -> (Unit))? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context
        // Stays null until the first bind, so taps before then reach no callback. Because holders
        // are recycled, each bind overwrites it, and the callbacks always get the estimate
        // currently shown.
        private var item: Estimate? = null

        fun setRoundedBg() {
            binding.mainContainer.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_item_invoice)
        }

        fun setNoBorderBg() {
            binding.mainContainer.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_item_invoice_no_corner)
        }

        init {
            binding.swipe.showMode = SwipeLayout.ShowMode.PullOut
            // The !! throws at holder creation if swipeLayout has no tvDelete. The background goes
            // back to rounded before the delete callback runs.
            binding.swipeLayout.findViewById<AppCompatTextView>(R.id.tvDelete)!!.setOnSingleClickListener {
                setRoundedBg()
                item?.let {
                    itemOnDelete?.invoke(it)
                }
            }

            binding.swipe.surfaceView.setOnSingleClickListener {
                item?.let { itemSelectedListening?.invoke(it) }
            }

            // Ties the background to the swipe state: opening or open uses the no-corner drawable,
            // and closing or closed uses the rounded one. Offset and release events are ignored.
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

        fun bind(estimate: Estimate) {
            item = estimate
            binding.apply {
                tvClientName.text = estimate.client?.name
                tvBalanceDue.text =
                    estimate.balanceDue.let { currencyManager?.convertCurrency(it) }
                tvInvoiceNumber.text = estimate.estimateNumber ?: ""
                // Status is matched against each enum constant's toString(). For any other status,
                // tvDate keeps the text and colour left by the previous estimate bound to this
                // holder.
                when (estimate.status) {
                    InvoiceStatusType.PAID.toString() -> {
                        // A missing closeAt is formatted as time 0. The same applies to dueDate in
                        // the branches below.
                        val closeDate =
                            getSDF().format(Date(estimate.closeAt ?: 0))
                        tvDate.text =
                            String.format(context.getString(R.string.paid_date_holder), closeDate)

                        tvDate.setTextColor(context.getColorRessource(R.color.colorPrimary))
                    }
                    InvoiceStatusType.UNPAID.toString() -> {
                        val dueDate =
                            getSDF().format(Date(estimate.dueDate ?: 0))
                        tvDate.text =
                            String.format(context.getString(R.string.due_date_holder), dueDate)

                        tvDate.setTextColor(
                            context.getColorRessource(
                                R.color.colorBottomNavUnselect
                            )
                        )
                    }
                    InvoiceStatusType.OVERDUE.toString() -> {
                        val dueDate =
                            getSDF().format(Date(estimate.dueDate ?: 0))
                        tvDate.text =
                            String.format(context.getString(R.string.due_date_holder), dueDate)
                        tvDate.setTextColor(
                            context.getColorRessource(
                                R.color.colorOverDue
                            )
                        )
                    }
                }

                // Closes without animation so a recycled holder that was left swiped open shows up
                // closed. The background reset then matches the closed state.
                binding.swipe.close(false)
                setRoundedBg()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        // Passes the adapter's callbacks to the holder. As an inner class, the holder reads
        // currencyManager straight from the adapter.
        return ItemHolder(
            ItemInvoiceStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            itemSelectedListening,
            itemOnDelete
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<Estimate>) {
        listOfItem.clear()
        listOfItem.addAll(newList)
        // Redraws every row because there is no diffing between the old list and the new one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listOfItem.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(listOfItem[position])
    }

    /**
     * Returns the same swipe layout id for every position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_layout
}
