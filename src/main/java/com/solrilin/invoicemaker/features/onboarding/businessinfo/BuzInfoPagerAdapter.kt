/*
 * Supplies the two onboarding pages, business info at position 0 and the all-set page at 1, and
 * forwards onSaveUser to the info page. The host's child fragment manager is kept so that page can
 * be found.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.features.onboarding.businessinfo.allset.AllSetFragment
import com.solrilin.invoicemaker.features.onboarding.businessinfo.info.BusinessInfoFragment

/**
 * Pages are cached in lazy fields; onSaveUser reaches the BusinessInfoFragment instance
 * that the pager shows, including one the pager restored.
 */
internal class BuzInfoPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragmentManager = fragment.childFragmentManager
    private val businessFragment: BusinessInfoFragment by lazy { BusinessInfoFragment() }
    private val allSetFragment: AllSetFragment by lazy { AllSetFragment() }

    override fun getItemCount() = ITEM_COUNT

    override fun createFragment(position: Int): BaseFragment<out ViewDataBinding> {
        return when (position) {
            0 -> businessFragment
            1 -> allSetFragment
            else -> BusinessInfoFragment()
        }
    }

    fun onSaveUser() {
        // After a restore the pager holds its own BusinessInfoFragment in the child manager rather
        // than the lazy field, so the manager is searched first; the lazy instance is the
        // fallback, created on demand if unused.
        val shown = fragmentManager.fragments.filterIsInstance<BusinessInfoFragment>().firstOrNull()
        (shown ?: businessFragment).onSaveUser()
    }

    companion object {
        private const val ITEM_COUNT = 2
    }
}
