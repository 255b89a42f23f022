/*
 * Lists currencies in a RecyclerView with a single checked row. The bottom sheet fills it through
 * set and seeds the checked row through select. Tapping a row reports the currency to the optional
 * listener, then marks it selected. The selection is kept apart from the list, so replacing the
 * list while filtering leaves it in place, and each bind re-derives its check box from it.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemSelectCurrencyBinding
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.util.Currency

class CurrencyAdapter(
    private val itemSelectedListening: ((Currency) -> Unit)? = null
) :
    RecyclerView.Adapter<CurrencyAdapter.CurrencyHolder>() {
    private var selectedCurrency: Currency? = null
    private var listOfCurrency = arrayListOf<Currency>()

    companion object {
        // Built once on first access and shared by every adapter. It sorts by display name before
        // keeping only the codes contained in CurrencyManager.DEFAULT_CURRENCY_CODE, so the result
        // stays in display-name order.
        val defaultListCurrency: List<Currency> by lazy {
            Currency.getAvailableCurrencies()
                .sortedBy { it.displayName }
                .filter { CurrencyManager.DEFAULT_CURRENCY_CODE.contains(it.currencyCode) }
                .toList()
        }
    }

    inner class CurrencyHolder(
        private val binding: ItemSelectCurrencyBinding,
        private val itemSelectedListening: ((Currency) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var item: Currency? = null

        init {
            itemView.setOnSingleClickListener {
                item?.let {
                    itemSelectedListening?.invoke(it)
                    select(it)
                }
            }
        }

        fun bind(currency: Currency) {
            item = currency
            binding.tvFullCurrency.text = currency.displayName
            binding.tvShortCurrency.text = currency.currencyCode
            // Compared by currency code, so the box stays checked when the same currency reappears
            // after the list is filtered and rebound.
            binding.checkBox.isChecked = selectedCurrency?.currencyCode == currency.currencyCode
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyHolder {
        val binding = ItemSelectCurrencyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CurrencyHolder(binding, itemSelectedListening)
    }

    override fun onBindViewHolder(holder: CurrencyHolder, position: Int) {
        holder.bind(listOfCurrency[position])
    }

    override fun getItemCount(): Int = listOfCurrency.size

    fun set(data: List<Currency>) {
        listOfCurrency.clear()
        listOfCurrency.addAll(data)
        notifyDataSetChanged()
    }

    fun select(item: Currency?) {
        // A null argument leaves the earlier selection untouched; otherwise every row is rebound
        // so the old check clears.
        item?.let {
            selectedCurrency = it
            notifyDataSetChanged()
        }
    }

    fun getSelected() = selectedCurrency

    fun getList(): List<Currency> = listOfCurrency
}
