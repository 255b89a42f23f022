/*
 * RecyclerView adapter that lists discounts by name for a bottom sheet. The list and the optional
 * selection callback are fixed at construction. Each holder remembers the discount it was last
 * bound to and passes that discount to the callback when its row is clicked.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemBottomSheetBinding
import com.solrilin.invoicemaker.model.Discount

class BottomDiscountChoiceAdapter(
    private val listOfDiscount: List<Discount> = emptyList(),
    private val itemSelectedListening: ((Discount) -> Unit)? = null
)
    : RecyclerView.Adapter<BottomDiscountChoiceAdapter.GuideHolder>() {

    inner class GuideHolder(
        private val binding: ItemBottomSheetBinding,
        private val itemSelectedListening: ((Discount) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bind, so a click before binding does nothing.
         */
        var item: Discount? = null

        init {
            // The click listener is set once per holder. It reads the current item at click time,
            // so a recycled holder reports the discount it now shows.
            itemView.setOnSingleClickListener {
                item?.let { itemSelectedListening?.invoke(it) }
            }
        }

        fun bind(discount: Discount) {
            item = discount
            binding.tvName.text = discount.discountName
        }
    }

    override fun getItemCount(): Int {
        return listOfDiscount.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideHolder {
        val binding = ItemBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GuideHolder(binding, itemSelectedListening)
    }

    override fun onBindViewHolder(holder: GuideHolder, position: Int) {
        // The position comes from RecyclerView and stays within the list size reported by
        // getItemCount.
        holder.bind(listOfDiscount[position])
    }
}
