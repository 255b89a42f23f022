/*
 * Supplies the three report pages to the ViewPager2 in ReportFragment. Positions map as 0 invoice,
 * 1 estimate and 2 income, matching the tab titles. Each page fragment is created lazily on first
 * request and then held by the adapter, so later createFragment calls for the same position return
 * the same object.
 */
package com.solrilin.invoicemaker.features.report

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.features.reportstatus.ReportEstimateFragment
import com.solrilin.invoicemaker.features.reportstatus.ReportIncomeFragment
import com.solrilin.invoicemaker.features.reportstatus.ReportInvoiceFragment

class ReportPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    companion object {
        private const val ITEM_COUNT = 3
    }

    /**
     * The lazy delegate builds this instance on first access and returns it on every later access.
     */
    private val invoice by lazy {
        ReportInvoiceFragment()
    }
    private val income by lazy {
        ReportIncomeFragment()
    }

    private val estimate by lazy {
        ReportEstimateFragment()
    }

    /**
     * Any position other than 1 or 2, including 0, falls through to the invoice page.
     */
    override fun createFragment(position: Int): BaseFragment<out ViewDataBinding> {
        return when (position) {
            1 -> {
                estimate
            }
            2 -> {
                income
            }
            else -> {
                invoice
            }
        }
    }

    fun reloadData(list: List<Invoice>) {

    }

    /**
     * This must equal the number of positions handled by createFragment and titled by the
     * mediator.
     */
    override fun getItemCount(): Int {
        return ITEM_COUNT
    }
}
