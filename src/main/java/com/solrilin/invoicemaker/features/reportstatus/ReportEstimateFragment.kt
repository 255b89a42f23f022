/*
 * Shows a report of open and closed estimate counts and lets the user filter it by date range and,
 * optionally, by client. The filter button opens ReportFilterDialog, and its callbacks pass the
 * chosen range to this screen's view model. Results come back through filterEstimateLiveData and
 * go to the adapter, which rebuilds its rows. The client list comes from the ReportViewModel,
 * which is shared with the host activity.
 */
package com.solrilin.invoicemaker.features.reportstatus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.FilterEstimateSuccess
import com.solrilin.invoicemaker.base_lib.management.ScreenReportType
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentReportEstimateBinding
import com.solrilin.invoicemaker.features.report.ReportViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Date

class ReportEstimateFragment :
    BaseFragment<FragmentReportEstimateBinding>(FragmentReportEstimateBinding::class.java) {
    override val viewModel: ReportEstimateFragmentViewModel by inject()
    private val reportViewModel: ReportViewModel by sharedViewModel()

    /**
     * The adapter is created on first use. That must happen while the fragment is attached,
     * because requireContext throws otherwise.
     */
    private val reportEstimateAdapter by lazy {
        ReportEstimateAdapter(requireContext())
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupView()
        handleLocalEvent()
    }

    private fun setupView() {
        viewbinding?.apply {
            lblFirstCol.text = getString(R.string.open).toLowerCase().capitalize()
            lblSecondCol.text = getString(R.string.closed).toLowerCase().capitalize()
            rvEstimateReport.adapter = reportEstimateAdapter
            rvEstimateReport.layoutManager = LinearLayoutManager(requireContext())

            btnFilter.setOnSingleClickListener {
                reportViewModel.logReportFilterEvent(ScreenReportType.ESTIMATE)
                val clients = reportViewModel.clientsLiveData.value ?: listOf()
                // If no range has been chosen yet, the dialog opens on the beginning and end of
                // the current month.
                val startMonth = viewModel.startMonthLiveData.value
                    ?: Utils.getTimeBeginOfMonth(Date())
                val endMonth = viewModel.endMonthLiveData.value
                    ?: Utils.getTimeEndOfMonth(Date())
                // The first callback handles a filter with a chosen client, and the trailing
                // lambda handles a filter by date range only.
                val dialog =
                    ReportFilterDialog(clients, startMonth, endMonth, { client, start, end ->
                        viewModel.filterWithClient(
                            client, start, end
                        )
                    }) { start, end ->
                        viewModel.filter(start, end)
                    }
                // The dialog is built on every click but shown only when onShowReportFilterEvent
                // returns true.
                if (reportViewModel.onShowReportFilterEvent()) {
                    dialog.show(parentFragmentManager, "reportFilter")
                }
            }
        }
    }

    private fun handleLocalEvent() {
        // The observer is bound to viewLifecycleOwner, so results stop arriving once the
        // fragment's view is destroyed.
        viewModel.filterEstimateLiveData.observe(viewLifecycleOwner) { behavior ->
            handleBehaviorSuccess(behavior)
        }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior) {
        // Any other behavior emitted on this LiveData is ignored.
        if (it is FilterEstimateSuccess) {
            viewbinding?.apply {
                if (it.estimates.isNotEmpty()) {
                    mainContainer.visibility = View.VISIBLE
                    emptyContainer.visibility = View.GONE
                } else {
                    mainContainer.visibility = View.GONE
                    emptyContainer.visibility = View.VISIBLE
                    tvEmptyInvoice.text = getText(R.string.empty_estimate_filter_report)
                }
                // This is called for empty results too, so the old rows are cleared behind the
                // empty message.
                reportEstimateAdapter.setData(it.estimates)
            }
        }
    }
}
