/*
 * Shows estimates in a three-tab pager (all, open, closed) and handles the add button. Loading
 * starts when loadEstimates asks the view model. The result comes back through
 * loadAllEstimateLiveData, is reversed, and is handed to the pager adapter, which splits it across
 * the pages. The add button first logs which tab was visible, then either records a quota event or
 * posts AddEstimateEvent on RxBus.
 */
package com.solrilin.invoicemaker.features.estimate

import android.os.Bundle
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.RxBus
import com.google.android.material.tabs.TabLayoutMediator
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.AddEstimateEvent
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllEstimateSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentEstimateBinding
import org.koin.android.ext.android.inject

class EstimateFragment : BaseFragment<FragmentEstimateBinding>(FragmentEstimateBinding::class.java) {
    private val billingClientManager: BillingClientManager by inject()
    override val viewModel: EstimateViewModel by inject()
    private val pagerAdapter by lazy {
        EstimatePagerAdapter(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // handle tab and pager
            pager.adapter = pagerAdapter
            // With three pages and a limit of 3, every page stays created, so reloadEstimate can
            // reach each one.
            pager.offscreenPageLimit = 3
            btnAdd.setOnSingleClickListener {
                vibrator()
                logAddEstimateEvent()
                // Only a non-purchased app whose quota check returns true takes the quota path,
                // and in that case no AddEstimateEvent is posted.
                if (!billingClientManager.isAppPurchased() && viewModel.onCheckAddEstimateEvent()) {
                    viewModel.onAddEstimateEvent()
                } else {
                    RxBus.post(AddEstimateEvent)
                }
            }
        }
        // handle tab and pager
        setupTabs()
        // handle local event
        handleLocalEvent()
    }

    private fun setupTabs() {
        viewbinding?.apply {
            // These positions must match createFragment in EstimatePagerAdapter: 0 is all, 1 is
            // open and 2 is closed.
            TabLayoutMediator(tabs, pager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.all)
                    1 -> tab.text = getString(R.string.open)
                    2 -> tab.text = getString(R.string.closed)
                }
            }.attach()
        }
    }

    private fun handleLocalEvent() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.loadAllEstimateLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior) {
        if (it is LoadAllEstimateSuccess) {
            // Reverses the DAO order before display, so [A, B, C] becomes [C, B, A].
            val list = it.listOfEstimate.reversed()
            pagerAdapter.reloadEstimate(list)
        }
    }

    fun loadEstimates() {
        viewModel.getAllEstimate()
    }

    private fun logAddEstimateEvent() {
        // A null binding or pager falls to the else branch and logs ALL.
        val screen = when (viewbinding?.pager?.currentItem) {
            1 -> ScreenInvoiceType.OPEN
            2 -> ScreenInvoiceType.CLOSE
            else -> ScreenInvoiceType.ALL
        }
        viewModel.logAddEstimateEvent(ButtonInvoiceType.ICON, screen)
    }
}
