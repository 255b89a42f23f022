/*
 * Hosts the report pager with three tabs: invoice, estimate and income. A TabLayoutMediator sets
 * the tab titles. Each tab selection maps its position to a ScreenReportType and logs it through
 * ReportViewModel. That view model is obtained with Koin's sharedViewModel, so fragments of the
 * same activity share one instance. Tab titles, logged types and ReportPagerAdapter.createFragment
 * must all keep the same 0, 1, 2 order.
 */
package com.solrilin.invoicemaker.features.report

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.management.ScreenReportType
import com.solrilin.invoicemaker.databinding.FragmentReportBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportFragment : BaseFragment<FragmentReportBinding>(FragmentReportBinding::class.java) {
    override val viewModel: ReportViewModel by sharedViewModel()

    private lateinit var pagerAdapter: ReportPagerAdapter

    override fun setupView(savedInstanceState: Bundle?) {
        setupTabs()
    }

    /**
     * Setup the tabs of this Fragment
     */
    private fun setupTabs() {
        viewbinding?.also {
            // Only onTabSelected does anything; it forwards the new position to logEvent. Unselect
            // and reselect are ignored.
            it.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    logEvent(tab?.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
            // The adapter is given this fragment, so the pages are managed as its child fragments.
            pagerAdapter = ReportPagerAdapter(this)
            it.pager.adapter = pagerAdapter
            // Positions 0, 1 and 2 get the invoice, estimate and INCOME titles; any other position
            // would stay untitled. attach() keeps the tabs and the pager in sync.
            TabLayoutMediator(it.tabs, it.pager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = getString(R.string.invoice)
                    }

                    1 -> {
                        tab.text = getString(R.string.estimate)
                    }

                    2 -> {
                        tab.text = getString(R.string.INCOME)
                    }
                }
            }.attach()
        }
    }

    fun loadClients() {
        viewModel.loadClients()
    }

    /**
     * Nothing is logged while the fragment is not visible. A null or out-of-range position also
     * logs nothing. For example, position 1 logs ESTIMATE as a REPORT event.
     */
    fun logEvent(position: Int?) {
        if (isVisible) {
            when (position) {
                0 -> {
                    viewModel.logReportTabEvent(ScreenReportType.INVOICE)
                }

                1 -> {
                    viewModel.logReportTabEvent(ScreenReportType.ESTIMATE)
                }

                2 -> {
                    viewModel.logReportTabEvent(ScreenReportType.INCOME)
                }
            }
        }
    }
}
