/*
 * Shows one status-filtered page of invoices. It displays either a list of invoices with a total
 * of their balances, or an empty-state panel whose text depends on the InvoiceStatusType that
 * newInstance stores in the arguments. The list comes in from outside through setData. Row actions
 * go out: taps post EditInvoice on RxBus, and deletes go to InvoiceStatusViewModel. When the view
 * model reports a finished delete, the fragment posts ReloadInvoices on RxBus and does not edit
 * its own list.
 */
package com.solrilin.invoicemaker.features.invoicestatus

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.AddInvoiceEvent
import com.solrilin.invoicemaker.base_lib.localevent.DeleteInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoice
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.base_lib.localevent.ReloadInvoices
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentInvoiceStatusBinding
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal
import org.koin.android.ext.android.inject

class InvoiceStatusFragment :
    BaseFragment<FragmentInvoiceStatusBinding>(FragmentInvoiceStatusBinding::class.java) {

    private val currencyManager: CurrencyManager by inject()

    /**
     * Created on first use in setupView. Row taps post EditInvoice on RxBus. Deletes go to the
     * view model, whose result comes back through deleteInvoiceLiveData.
     */
    private val invoiceAdapter: InvoiceStatusAdapter by lazy {
        InvoiceStatusAdapter(itemSelectedListening = {
            RxBus.post(EditInvoice(it))
        }, itemOnDelete = {
            viewModel.deleteInvoice(it)
        }, currencyManager)
    }

    override val viewModel: InvoiceStatusViewModel by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        val controller = AnimationUtils.loadLayoutAnimation(
            requireContext(),
            R.anim.layout_animation_fall_down
        )

        viewbinding?.apply {
            rvInvoice.apply {
                adapter = invoiceAdapter
                itemAnimator = DefaultItemAnimator()
                layoutAnimation = controller
            }

            // Logs the tap, then branches on the quota check. A false result posts
            // AddInvoiceEvent. A true result only calls onAddInvoiceEvent and ignores the Boolean
            // it returns.
            tvCreateFirst.setOnSingleClickListener {
                vibrator()

                // This is null when the arguments are missing or hold another type, and
                // logCreateInvoiceEvent then logs nothing.
                val type = arguments?.get(ARG_INVOICE_TYPE) as? InvoiceStatusType

                viewModel.logCreateInvoiceEvent(type)

                if (!viewModel.onCheckQuotaAddInvoice()) {
                    RxBus.post(AddInvoiceEvent)
                } else {
                    viewModel.onAddInvoiceEvent()
                }
            }

        }

        (arguments?.get(ARG_INVOICE_TYPE) as? InvoiceStatusType)?.let {
            // Runs only when the argument is a valid InvoiceStatusType; otherwise tvEmptyInvoice
            // keeps its current text.
            when (it) {
                InvoiceStatusType.ALL -> viewbinding?.tvEmptyInvoice?.text =
                    getString(R.string.empty_invoice_all)

                InvoiceStatusType.PAID -> viewbinding?.tvEmptyInvoice?.text =
                    getString(R.string.empty_invoice_paid)

                InvoiceStatusType.UNPAID -> viewbinding?.tvEmptyInvoice?.text =
                    getString(R.string.empty_invoice_unpaid)

                InvoiceStatusType.OVERDUE -> viewbinding?.tvEmptyInvoice?.text =
                    getString(R.string.empty_invoice_overdue)
            }
        }

        // The observer is bound to viewLifecycleOwner, so this must only be called once the view
        // exists.
        handleLocalEvent()
    }

    private fun handleLocalEvent() {
        viewModel.deleteInvoiceLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior) {
        if (it is DeleteInvoiceSuccess) {
            RxBus.post(ReloadInvoices)
        }
    }

    /**
     * A null balanceDue counts as zero: balances of 10.50, null and 4.50 give a total of 15.00
     * before currency formatting. needShowCreateFirst only toggles the create button, while the
     * empty panel follows the list size.
     */
    fun setData(newList: List<Invoice>, needShowCreateFirst: Boolean) {

        val displayTotal = newList.fold(BigDecimal.valueOf(0)) { acc, invoice ->
            acc.add(invoice.balanceDue ?: BigDecimal.ZERO)
        }

        viewbinding?.apply {
            emptyContainer.isVisible = newList.isEmpty()
            mainContainer.isVisible = newList.isNotEmpty()

            tvHeader2.text = currencyManager.convertCurrency(displayTotal)

            tvCreateFirst.isVisible = needShowCreateFirst
        }

        // An empty list leaves the adapter's previous rows in place. They stay out of sight
        // because mainContainer is hidden.
        if (newList.isNotEmpty()) {
            invoiceAdapter.setData(newList)
        }
    }

    companion object {
        private const val ARG_INVOICE_TYPE = "arg_invoice_type"

        /**
         * The type is stored as a Serializable under ARG_INVOICE_TYPE, the same key setupView
         * reads back.
         */
        fun newInstance(type: InvoiceStatusType): InvoiceStatusFragment =
            InvoiceStatusFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_INVOICE_TYPE, type)
                }
            }
    }
}
