/*
 * Shows invoice income for a date range and lets the user narrow it with a filter dialog. Tapping
 * the filter button builds the dialog from the shared report view model's clients and the injected
 * view model's current range. The option the user picks shows or hides the client column and asks
 * the view model to filter again. Results arrive through filterInvoiceLiveData and switch between
 * the list and an empty message.
 */
package com.solrilin.invoicemaker.features.reportstatus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.FilterInvoicesSuccess
import com.solrilin.invoicemaker.base_lib.management.ScreenReportType
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentReportIncomeBinding
import com.solrilin.invoicemaker.features.report.ReportViewModel
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.util.Date
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportIncomeFragment :
    BaseFragment<FragmentReportIncomeBinding>(FragmentReportIncomeBinding::class.java) {
    /**
     * Resolved lazily without synchronization, so its first access must come from one thread; the
     * viewModel getter below returns this same instance.
     */
    private val reportInvoiceViewModel: ReportInvoiceFragmentViewModel by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Scoped to the host activity, so its clients list and filter-event calls are shared with
     * other fragments that use it.
     */
    private val reportViewModel: ReportViewModel by sharedViewModel()
    override val viewModel: ReportInvoiceFragmentViewModel get() = reportInvoiceViewModel

    private val currencyManager: CurrencyManager by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Lazy because requireContext() throws until the fragment is attached; it is first used in
     * setupView, once the view exists.
     */
    private val incomeReportAdapter by lazy {
        ReportIncomeAdapter(
            requireContext(),
            currencyManager,
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupView()
        handleLocalEvent()
    }

    private fun setupView() {
        viewbinding?.run {
            // Normalises the label case, so a resource value of "CLIENT" becomes "Client".
            lblFirstCol.text = (getString(R.string.client).toLowerCase()).capitalize()
            lblSecondCol.text = (getString(R.string.Income).toLowerCase()).capitalize()

            rvInvoiceReport.adapter = incomeReportAdapter
            rvInvoiceReport.layoutManager = LinearLayoutManager(requireContext())
            btnFilter.setOnSingleClickListener {
                reportViewModel.logReportFilterEvent(ScreenReportType.INCOME)
                // Null LiveData values fall back to an empty client list and the bounds of the
                // current month.
                val dialog = ReportFilterDialog(
                    reportViewModel.clientsLiveData.value ?: listOf(),
                    viewModel.startMonthLiveData.value ?: Utils.getTimeBeginOfMonth(Date()),
                    viewModel.endMonthLiveData.value ?: Utils.getTimeEndOfMonth(Date()),
                    onClientSelected = { client, startMonth, endMonth ->
                        showClientColumn(false)
                        viewModel.filterWithClient(client, startMonth, endMonth)
                    },
                    onAllClientSelected = { startMonth, endMonth ->
                        showClientColumn(true)
                        viewModel.filter(startMonth, endMonth)
                    }
                )

                // The dialog is built on every tap but shown only when the shared view model
                // returns true.
                if (reportViewModel.onShowReportFilterEvent()) {
                    dialog.show(parentFragmentManager, "reportFilter")
                }
            }
        }
    }

    private fun handleLocalEvent() {
        // Tied to the view lifecycle, so the observer is removed with the view, and a new view
        // gets the latest result again.
        viewModel.filterInvoiceLiveData
            .observe(viewLifecycleOwner) { handleBehaviorSuccess(it) }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior?) {
        // Any other behavior type is ignored.
        if (it is FilterInvoicesSuccess) {
            viewbinding?.run {
                val invoices = it.invoices
                if (invoices.isNotEmpty()) {
                    mainContainer.visibility = View.VISIBLE
                    emptyContainer.visibility = View.GONE
                } else {
                    mainContainer.visibility = View.GONE
                    emptyContainer.visibility = View.VISIBLE
                    tvEmptyInvoice.text = getText(R.string.empty_income_filter_report)
                }
                // Also called for empty lists, so rows from an earlier filter are replaced.
                incomeReportAdapter.setData(invoices)
            }
        }
    }

    private fun showClientColumn(isShown: Boolean) {
        viewbinding?.run {
            // A single-client filter hides both the header label and the adapter's client cells;
            // the all-clients filter shows them again.
            lblFirstCol.visibility = if (isShown) View.VISIBLE else View.GONE
            incomeReportAdapter.showClientColumn(isShown)
        }
    }
}
