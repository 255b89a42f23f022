/*
 * Shows the invoice report: paid, unpaid and overdue column labels, an invoice list, and a filter
 * button that opens ReportFilterDialog. The dialog is seeded with clients from the shared
 * ReportViewModel and the date range held by ReportInvoiceFragmentViewModel, and its callbacks
 * call back into that view model. Results come back through filterInvoiceLiveData, which this
 * fragment observes to switch between the list and an empty message.
 */
package com.solrilin.invoicemaker.features.reportstatus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.localevent.FilterInvoicesSuccess
import com.solrilin.invoicemaker.base_lib.management.ScreenReportType
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentReportInvoiceBinding
import com.solrilin.invoicemaker.features.report.ReportViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Date

class ReportInvoiceFragment :
    BaseFragment<FragmentReportInvoiceBinding>(FragmentReportInvoiceBinding::class.java) {
    override val viewModel: ReportInvoiceFragmentViewModel by inject()
    /**
     * Koin's sharedViewModel gives the activity-scoped ReportViewModel, not one owned by this
     * fragment.
     */
    private val reportViewModel: ReportViewModel by sharedViewModel()
    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val invoiceReportAdapter by lazy { ReportInvoiceAdapter(requireContext()) }

    override fun setupView(savedInstanceState: Bundle?) {
        setupView()
        handleLocalEvent()
    }

    private fun setupView() {
        viewbinding?.apply {
            // Each label is lowercased and then capitalized, so "PAID" shows as "Paid" whatever
            // case the resource uses.
            lblFirstCol.text = getString(R.string.paid).toLowerCase().capitalize()
            lblSecondCol.text = getString(R.string.unpaid).toLowerCase().capitalize()
            lblThirdCol.text = getString(R.string.overdue).toLowerCase().capitalize()

            rvInvoiceReport.adapter = invoiceReportAdapter
            rvInvoiceReport.layoutManager = LinearLayoutManager(requireContext())

            btnFilter.setOnSingleClickListener {
                reportViewModel.logReportFilterEvent(ScreenReportType.INVOICE)
                // Uses an empty list when no clients are loaded yet, and the current month's
                // bounds when the view model holds no range.
                val clients: List<Client> = reportViewModel.clientsLiveData.value ?: emptyList()
                val startMonth: Long = viewModel.startMonthLiveData.value ?: Utils.getTimeBeginOfMonth(
                    Date()
                )

                val endMonth: Long = viewModel.endMonthLiveData.value ?: Utils.getTimeEndOfMonth(
                    Date()
                )
                // The callback that receives a client goes to filterWithClient. The dates-only
                // callback goes to filter.
                val dialog = ReportFilterDialog(
                    clients,
                    startMonth,
                    endMonth,
                    { client, start, end -> viewModel.filterWithClient(client, start, end) },
                    { start, end -> viewModel.filter(start, end) }
                )
                // The click logs its event every time, but the dialog appears only when
                // onShowReportFilterEvent returns true.
                if(reportViewModel.onShowReportFilterEvent()) dialog.show(parentFragmentManager, "reportFilter")
            }
        }
    }

    private fun handleLocalEvent() {
        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.filterInvoiceLiveData.observe(viewLifecycleOwner) { handleBehaviorSuccess(it) }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior) {
        when (it) {
            is FilterInvoicesSuccess -> {
                viewbinding?.apply {
                    // An empty result hides the list and shows the empty message. The adapter gets
                    // the list either way, so earlier rows are replaced.
                    if (it.invoices.isNotEmpty()) {
                        mainContainer.visibility = View.VISIBLE
                        emptyContainer.visibility = View.GONE
                    } else {
                        mainContainer.visibility = View.GONE
                        emptyContainer.visibility = View.VISIBLE
                        tvEmptyInvoice.text = this@ReportInvoiceFragment.getText(R.string.empty_invoice_filter_report)
                    }
                    invoiceReportAdapter.setData(it.invoices)
                }
            }
            else -> {}
        }
    }
}
