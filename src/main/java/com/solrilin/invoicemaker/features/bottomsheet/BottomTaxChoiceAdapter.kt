/*
 * Shows each tax by name in a bottom-sheet list. The tax list and the optional callback are fixed
 * at construction. Each holder stores the tax it was last bound to and passes it to the callback
 * when its row is clicked.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemBottomSheetBinding
import com.solrilin.invoicemaker.model.Tax

/**
 * Same as the discount adapter but for taxes.
 */
class BottomTaxChoiceAdapter(
    private val listOfTax: List<Tax> = emptyList(),
    private val itemSelectedListening: ((Tax) -> Unit)? = null
) : RecyclerView.Adapter<BottomTaxChoiceAdapter.TaxHolder>() {

    inner class TaxHolder(
        private val binding: ItemBottomSheetBinding,
        private val itemSelectedListening: ((Tax) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until bind, so a click before binding is ignored.
         */
        var item: Tax? = null

        init {
            // The listener is set once in init and reads item at click time, so a recycled holder
            // reports the tax it currently shows.
            itemView.setOnSingleClickListener {
                item?.let { itemSelectedListening?.invoke(it) }
            }
        }

        fun bind(tax: Tax) {
            item = tax
            binding.tvName.text = tax.taxName
        }
    }

    override fun getItemCount(): Int {
        return listOfTax.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxHolder {
        val binding = ItemBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets the adapter's callback, which its own parameter of the same name
        // shadows.
        return TaxHolder(binding, itemSelectedListening)
    }

    override fun onBindViewHolder(holder: TaxHolder, position: Int) {
        // The position from RecyclerView stays below listOfTax.size because getItemCount returns
        // that size.
        holder.bind(listOfTax[position])
    }
}
