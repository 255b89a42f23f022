/*
 * Supplies four fixed invoice-status pages to the pager and feeds each of them its part of a
 * reloaded invoice list. Each position maps to one lazily built InvoiceStatusFragment.
 * reloadInvoice filters the list by status string and calls deliver once per page. deliver writes
 * to the cached instance and also to any other instance found under that page's tag in the host's
 * child fragment manager.
 */
package com.solrilin.invoicemaker.features.invoice

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.features.invoicestatus.InvoiceStatusFragment

class InvoicePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    companion object {
        private const val ITEM_COUNT = 4
    }

    /**
     * FragmentStateAdapter(fragment) adds its pages to this manager, so deliver looks up live
     * pages here.
     */
    private val hostFragmentManager = fragment.childFragmentManager

    private val all: InvoiceStatusFragment by lazy {
        InvoiceStatusFragment.newInstance(InvoiceStatusType.ALL)
    }
    private val paid: InvoiceStatusFragment by lazy {
        InvoiceStatusFragment.newInstance(InvoiceStatusType.PAID)
    }
    private val unpaid: InvoiceStatusFragment by lazy {
        InvoiceStatusFragment.newInstance(InvoiceStatusType.UNPAID)
    }
    private val overdue: InvoiceStatusFragment by lazy {
        InvoiceStatusFragment.newInstance(InvoiceStatusType.OVERDUE)
    }

    fun reloadInvoice(invoiceList: List<Invoice>) {
        // Every tab's noInvoices flag comes from the whole list, not the filtered one. Two paid
        // invoices give overdue an empty list with noInvoices false.
        deliver(0, all, invoiceList, invoiceList.isEmpty())
        deliver(
            1, paid,
            invoiceList.filter { it.status == InvoiceStatusType.PAID.toString() },
            invoiceList.isEmpty()
        )
        deliver(
            2, unpaid,
            invoiceList.filter {
                it.status == InvoiceStatusType.UNPAID.toString()
            },
            invoiceList.isEmpty()
        )
        deliver(
            3, overdue,
            invoiceList.filter {
                it.status == InvoiceStatusType.OVERDUE.toString()
            },
            invoiceList.isEmpty()
        )
    }


    private fun deliver(
        position: Int,
        cached: InvoiceStatusFragment,
        list: List<Invoice>,
        noInvoices: Boolean
    ) {
        cached.setData(list, noInvoices)
        // "f" plus the position matches FragmentStateAdapter's tag when item ids equal positions,
        // as they do by default.
        val shown = hostFragmentManager.findFragmentByTag("f$position") as? InvoiceStatusFragment
        // The identity check stops setData from running twice on one instance.
        if (shown != null && shown !== cached) shown.setData(list, noInvoices)
    }

    override fun createFragment(position: Int): InvoiceStatusFragment {
        return when (position) {
            0 -> all
            1 -> paid
            2 -> unpaid
            3 -> overdue
            else -> InvoiceStatusFragment.newInstance(InvoiceStatusType.ALL)
        }
    }

    /**
     * Must agree with the four tabs that InvoiceFragment titles.
     */
    override fun getItemCount(): Int = ITEM_COUNT
}
