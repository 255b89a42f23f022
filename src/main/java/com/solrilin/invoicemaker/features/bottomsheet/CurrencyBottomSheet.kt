/*
 * Full-screen bottom sheet that lets the user pick one currency from the shared default list,
 * filter it by a search query, and confirm. setupView wires the adapter, preselects the currency
 * given to the constructor and installs the save, cancel and search handlers. The adapter holds
 * the selection; save reads it back and passes it to onItemSave before closing.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.appcompat.widget.SearchView
import co.solvaza.library.extension.hideKeyboard
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBottomSheetFragment
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.BottomSheetSelectCurrencyBinding
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Currency
import java.util.Locale

class CurrencyBottomSheet(
    private val currency: Currency? = null, private val onItemSave: ((Currency) -> Unit)? = null
) : BaseBottomSheetFragment<BottomSheetSelectCurrencyBinding>(BottomSheetSelectCurrencyBinding::class.java) {
    override val viewModel by inject<CurrencyViewModel>()

    private val currencyAdapter: CurrencyAdapter by lazy {
        CurrencyAdapter()
    }
    /**
     * Kept as the unfiltered source, so each search filters from the full list rather than from
     * the last result.
     */
    private val listOfCurrency = CurrencyAdapter.defaultListCurrency

    override val style: Int? = R.style.FullScreenSheetDialog

    override fun setupView() {
        super.setupView()
        viewbinding?.apply {
            rvCurrency.apply {
                itemAnimator = DefaultItemAnimator()
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                adapter = currencyAdapter
            }

            currencyAdapter.apply {
                set(listOfCurrency)
                select(currency)
            }

            btnSave.setOnSingleClickListener {
                // With nothing selected the callback is skipped, but the sheet still closes.
                currencyAdapter.getSelected()?.let {
                    onItemSave?.invoke(it)
                }
                dismiss()
            }
            btnCancel.setOnSingleClickListener {
                dismiss()
            }

            etSearchCurrency.apply {
                setOnClickListener {
                    Timber.d("asidjISJD")
                    requestFocus()
                }

                setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            hideKeyboard()
                            return false
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            // Trimmed and lowercased so matching ignores case and surrounding
                            // spaces. A null or empty query restores the full list, while for
                            // example "usd" keeps the currency whose code is USD and "dollar"
                            // keeps each one whose display name contains it.
                            val query = newText?.trim()?.lowercase(Locale.getDefault())
                            currencyAdapter.set(listOfCurrency.filter {
                                if (query.isNullOrEmpty()) true
                                else it.displayName.lowercase(Locale.getDefault()).contains(query) || it.currencyCode.lowercase(Locale.getDefault())
                                    .contains(query)
                            })
                            // Returning false leaves the SearchView's own handling of the event in
                            // place.
                            return false
                        }
                    }
                )
            }

        }

    }

    override val isFullScreen: Boolean = true
}
