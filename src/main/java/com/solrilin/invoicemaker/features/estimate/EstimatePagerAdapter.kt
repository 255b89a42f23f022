/*
 * Supplies the three status pages to the estimate pager and pushes a full estimate list into them,
 * filtered for each page by status string.
 */
package com.solrilin.invoicemaker.features.estimate

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.features.estimatestatus.EstimateStatusFragment

class EstimatePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    companion object {
        private const val ITEM_COUNT = 3
    }

    private val all by lazy {
        EstimateStatusFragment.newInstance(EstimateStatusType.ALL)
    }

    private val open by lazy {
        EstimateStatusFragment.newInstance(EstimateStatusType.OPEN)
    }

    private val closed by lazy {
        EstimateStatusFragment.newInstance(EstimateStatusType.CLOSED)
    }

    private val fragmentManager = fragment.childFragmentManager

    private fun page(position: Int, fallback: EstimateStatusFragment): EstimateStatusFragment {
        // FragmentStateAdapter tags each page "f" plus its item id, which defaults to the
        // position, so position 1 looks up "f1". After a restore this finds the live fragment;
        // otherwise the lazy instance is used.
        return fragmentManager.findFragmentByTag("f${getItemId(position)}") as? EstimateStatusFragment ?: fallback
    }

    fun reloadEstimate(estimateList: List<Estimate>) {
        // The empty flag reflects the whole list, not the filtered one: with two open estimates,
        // the closed page gets an empty list but false.
        page(0, all).setData(estimateList, estimateList.isEmpty())
        page(1, open).setData(estimateList.filter { it.status == EstimateStatusType.OPEN.toString() }, estimateList.isEmpty())
        page(2, closed).setData(estimateList.filter { it.status == EstimateStatusType.CLOSED.toString() }, estimateList.isEmpty())
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    override fun createFragment(position: Int): EstimateStatusFragment {
        return when (position) {
            0 -> all
            1 -> open
            2 -> closed
            else -> EstimateStatusFragment.newInstance(EstimateStatusType.ALL)
        }
    }
}
