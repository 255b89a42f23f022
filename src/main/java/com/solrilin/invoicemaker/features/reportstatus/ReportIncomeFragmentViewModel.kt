/*
 * Holds the report's selected date range and publishes invoice query results for it. Both filter
 * calls post the new range first, then query invoiceDao.filterInvoice on the io scheduler and post
 * a FilterInvoicesSuccess. filterWithClient also keeps only the invoices whose client has the
 * chosen name.
 */
package com.solrilin.invoicemaker.features.reportstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.FilterInvoicesSuccess
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.add
import java.util.Date

class ReportIncomeFragmentViewModel(
    private val invoiceDao: InvoiceDao,
    private val schedulers: SchedulerProvider,
) : BaseViewModel() {
    val filterInvoiceLiveData = MutableLiveData<FilterInvoicesSuccess>()

    /**
     * Defaults to the current month, computed once when the view model is created.
     */
    private val _startMonthLiveData = MutableLiveData<Long>(Utils.getTimeBeginOfMonth(Date()))
    val startMonthLiveData: LiveData<Long> get() = _startMonthLiveData
    private val _endMonthLiveData = MutableLiveData<Long>(Utils.getTimeEndOfMonth(Date()))
    val endMonthLiveData: LiveData<Long> get() = _endMonthLiveData

    fun filterWithClient(client: Client, startMonth: Long, endMonth: Long) {
        // postValue applies later on the main thread, so reading startMonthLiveData right after
        // this call can still return the old range.
        _startMonthLiveData.postValue(startMonth)
        _endMonthLiveData.postValue(endMonth)
        invoiceDao.filterInvoice(startMonth, endMonth)
            .toObservable()
            .subscribeOn(schedulers.io())
            .map {
                // Keep only invoices whose client has the selected client's name
                val invoices = mutableListOf<Invoice>()
                for (invoice in it) {
                    // Matches by name, not by object: with "Acme" selected, invoices of any client
                    // named "Acme" are kept, and invoices with no client are dropped.
                    if (invoice.client != null && client.name == invoice.client?.name) {
                        invoices.add(invoice)
                    }
                }
                invoices
            }
            .subscribe {
                // No observeOn is applied, so this callback may run off the main thread; postValue
                // can be called from any thread.
                filterInvoiceLiveData.postValue(FilterInvoicesSuccess(it))
            }.add(this)
    }

    fun filter(startMonth: Long, endMonth: Long) {
        _startMonthLiveData.postValue(startMonth)
        _endMonthLiveData.postValue(endMonth)
        // Unlike filterWithClient, every invoice the query returns is published, including ones
        // with no client.
        invoiceDao.filterInvoice(startMonth, endMonth)
            .toObservable()
            .subscribeOn(schedulers.io())
            .subscribe {
                filterInvoiceLiveData.postValue(FilterInvoicesSuccess(it))
            }.add(this)
    }
}
