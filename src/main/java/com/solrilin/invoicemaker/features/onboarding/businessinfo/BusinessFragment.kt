/*
 * Hosts the two-page business onboarding pager: the adapter supplies the pages and a tab mediator
 * mirrors them as indicators. A page callback posts each selected position as OnPageChange and
 * shows the next button only on page 0. Pressing next logs the action, advances one page, asks the
 * adapter to save the user from the info page, and hides the button.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import co.solvaza.library.managers.RxBus
import com.google.android.material.tabs.TabLayoutMediator
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.OnPageChange
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentBusinessBinding
import com.solrilin.invoicemaker.features.onboarding.OnBoardingViewModel
import org.koin.android.ext.android.inject

internal class BusinessFragment : BaseFragment<FragmentBusinessBinding>(
    FragmentBusinessBinding::class.java
) {
    override val viewModel: BusinessViewModel by inject()
    private val onBoardingViewModel: OnBoardingViewModel by inject()
    private val pagerAdapter: BuzInfoPagerAdapter by lazy {
        // The adapter is tied to this fragment, so its pages live and go under its child fragment
        // manager.
        BuzInfoPagerAdapter(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            pager.adapter = pagerAdapter
            // Tabs only act as page indicators, so nothing is configured per tab
            TabLayoutMediator(
                this.tabs, this.pager
            ) { _, _ ->
            }.attach()

            // Runs on each selection, including a swipe back to page 0, which shows the button
            // again after the click handler hid it.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    RxBus.post(OnPageChange(position))
                    if (position != 0) {
                        btnNext.visibility = View.GONE
                    } else {
                        btnNext.visibility = View.VISIBLE
                    }
                }
            })

            btnNext.setOnSingleClickListener {
                onBoardingViewModel.logBusinessInfoAction(InvoiceActionType.NEXT, ScreenInvoiceType.ONBOARDING)
                // From page 0 this targets position 1, the last of the two pages.
                nextPage(pager.currentItem + 1)
                onSaveUser()
                // Hidden at once rather than waiting for the page callback that follows the smooth
                // scroll.
                btnNext.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing when viewbinding is null.
     */
    fun nextPage(position: Int) {
        viewbinding?.pager?.setCurrentItem(position, true)
    }

    fun onSaveUser() {
        pagerAdapter.onSaveUser()
    }
}
