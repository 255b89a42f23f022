/*
 * Shows the invoice list as four status tabs with an add button. setupView builds the pager
 * adapter, titles the tabs and starts observing the view model's loadAllInvoiceLiveData. Each
 * LoadAllInvoiceSuccess is reversed and pushed into the adapter, which spreads it over the tabs.
 * loadInvoices only calls the view model's checkOverDue.
 */
package com.solrilin.invoicemaker.features.invoice

import android.os.Bundle
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.RxBus
import com.google.android.material.tabs.TabLayoutMediator
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.AddInvoiceEvent
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentInvoiceBinding
import org.koin.android.ext.android.inject

class InvoiceFragment : BaseFragment<FragmentInvoiceBinding>(FragmentInvoiceBinding::class.java) {

    override val viewModel: InvoiceViewModel by inject()
    private val billingClientManager: BillingClientManager by inject()

    private var pagerAdapter: InvoicePagerAdapter? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            pagerAdapter = InvoicePagerAdapter(this@InvoiceFragment)
            pager.adapter = pagerAdapter
            // A limit of 4 with four pages lets ViewPager2 keep every page around once built,
            // rather than only the visible one.
            pager.offscreenPageLimit = 4

            btnAdd.setOnSingleClickListener {
                vibrator()
                createInvoice()
            }
        }
        setupTabs()
        handleLocalEvent()
    }

    /**
     * The add button's path; MainActivity also runs it after a save when it was opened to create
     * an invoice.
     */
    fun createInvoice() {
        viewModel.logCreateInvoiceEvent()
        // The view model handles the add only when the app is not purchased and
        // onCheckQuotaAddInvoice returns true; in every other case AddInvoiceEvent goes out on
        // RxBus for its subscribers.
        if (!billingClientManager.isAppPurchased() && viewModel.onCheckQuotaAddInvoice()) {
            viewModel.onAddInvoiceEvent()
        } else {
            RxBus.post(AddInvoiceEvent)
        }
    }

    private fun setupTabs() {
        viewbinding?.apply {
            // Positions must follow the adapter's createFragment order: 0 all, 1 paid, 2 unpaid, 3
            // overdue. Any other position keeps a blank title.
            TabLayoutMediator(tabs, pager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.all)
                    1 -> tab.text = getString(R.string.paid)
                    2 -> tab.text = getString(R.string.unpaid)
                    3 -> tab.text = getString(R.string.overdue)
                }
            }.attach()
        }
    }

    private fun handleLocalEvent() {
        // Observing with viewLifecycleOwner ties the observer to the view, so updates stop once
        // the view is destroyed.
        viewModel.loadAllInvoiceLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior) {
        // Any other behavior from the LiveData is ignored.
        if (it is LoadAllInvoiceSuccess) {
            // The list is reversed before display, so [A, B, C] reaches the tabs as [C, B, A].
            val list = it.listOfInvoice.reversed()
            pagerAdapter?.reloadInvoice(list)
        }
    }

    fun loadInvoices() {
        viewModel.checkOverDue()
    }
}
