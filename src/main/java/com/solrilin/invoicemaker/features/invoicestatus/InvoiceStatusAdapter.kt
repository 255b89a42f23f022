/*
 * Shows invoices in a RecyclerView whose rows can be swiped open to reveal a delete action.
 * setData replaces the whole backing list and redraws every row. onCreateViewHolder gives each row
 * holder the select and delete callbacks. bind fills in the client name, balance, invoice number
 * and a date line that depends on status. Swipe events switch the row background between a rounded
 * drawable and a no-corner drawable. bind also closes the row without animation, so a recycled row
 * starts shut.
 */
package com.solrilin.invoicemaker.features.invoicestatus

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
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemInvoiceStatusBinding
import com.solrilin.invoicemaker.getSDF
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.util.Date

/**
 * All three arguments are optional. A null listener turns that click into a no-op.
 */
class InvoiceStatusAdapter(
    private val itemSelectedListening: ((Invoice) -> Unit)? = null,
    private val itemOnDelete: ((Invoice) -> Unit)? = null,
    private val currencyManager: CurrencyManager? = null,
) : RecyclerSwipeAdapter<InvoiceStatusAdapter.ItemHolder>() {

    /**
     * Owned by the adapter and filled by copying from setData. Changes to the caller's list only
     * show after another setData call.
     */
    private val listOfItem = mutableListOf<Invoice>()

    /**
     * The lint warning is suppressed because every replacement redraws the full list rather than
     * computing item-level changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<Invoice>) {
        listOfItem.clear()
        listOfItem.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listOfItem.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(listOfItem[position])
    }

    /**
     * Returns the same id for every position, so each row layout must contain a view with
     * swipe_layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemInvoiceStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets the adapter's callbacks as its own fields. Being an inner class, it
        // still reads currencyManager from the adapter.
        return ItemHolder(binding, itemSelectedListening, itemOnDelete)
    }

    inner class ItemHolder(
        val binding: ItemInvoiceStatusBinding,
        val itemSelectedListening: ((Invoice) -> Unit)? = null,
        val itemOnDelete: ((Invoice) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first bind, so a click arriving earlier invokes nothing.
         */
        var item: Invoice? = null
        private val context = this.itemView.context

        init {
            binding.swipe.setShowMode(SwipeLayout.ShowMode.PullOut)
            // Throws if the row layout has no tvDelete view.
            val tvDelete = binding.swipeLayout.findViewById<AppCompatTextView>(R.id.tvDelete)!!
            tvDelete.setOnSingleClickListener {
                // The row is closed and its rounded look restored before the delete callback runs.
                binding.swipe.close()
                setRoundedBg()
                item?.let { invoice -> itemOnDelete?.invoke(invoice) }
            }
            binding.swipe.surfaceView.setOnSingleClickListener {
                item?.let { invoice -> itemSelectedListening?.invoke(invoice) }
            }

            // Opening removes the rounded corners and closing restores them, at both the start and
            // the end of each motion.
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

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}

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

        fun bind(invoice: Invoice) {
            this.item = invoice

            binding.tvClientName.text = invoice.client?.name
            // With no currencyManager this text is set to null.
            binding.tvBalanceDue.text = currencyManager?.convertCurrency(invoice.balanceDue)
            binding.tvInvoiceNumber.text = invoice.invoiceNumber ?: ""
            // Status is compared against the enum's string form. Only PAID, UNPAID and OVERDUE
            // update tvDate.
            val status = invoice.status
            if (status == InvoiceStatusType.PAID.toString()) {
                // A missing paidAt or dueDate is formatted as time 0, the epoch start.
                val paidDate = getSDF().format(Date(invoice.paidAt ?: 0L))
                binding.tvDate.text = String.format(context.getString(R.string.paid_date_holder), paidDate)
                binding.tvDate.setTextColor(context.getColorRessource(R.color.colorPrimary))
            } else if (status == InvoiceStatusType.UNPAID.toString()) {
                val dueDate = getSDF().format(Date(invoice.dueDate ?: 0L))
                binding.tvDate.text = String.format(context.getString(R.string.due_date_holder), dueDate)
                binding.tvDate.setTextColor(context.getColorRessource(R.color.colorBottomNavUnselect))
            } else if (status == InvoiceStatusType.OVERDUE.toString()) {
                val dueDate = getSDF().format(Date(invoice.dueDate ?: 0L))
                binding.tvDate.text = String.format(context.getString(R.string.due_date_holder), dueDate)
                binding.tvDate.setTextColor(context.getColorRessource(R.color.colorOverDue))
            }
            // This closes instantly so a recycled holder that was left open starts closed. The
            // background is then reset explicitly.
            binding.swipe.close(false)
            setRoundedBg()
        }

    }
}
