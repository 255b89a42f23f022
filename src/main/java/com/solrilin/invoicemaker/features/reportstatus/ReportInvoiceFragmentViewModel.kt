/*
 * Runs date-range invoice queries on the IO scheduler and publishes each result as
 * FilterInvoicesSuccess through filterInvoiceLiveData. Both filter methods first store the
 * requested range in the start and end LiveData, which the fragment reads back to seed its next
 * filter dialog. filterWithClient also narrows the rows by client name.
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

class ReportInvoiceFragmentViewModel(
    private val invoiceDao: InvoiceDao,
    private val schedulers: SchedulerProvider,

    ) : BaseViewModel() {

    val filterInvoiceLiveData = MutableLiveData<FilterInvoicesSuccess>()
    /**
     * Both bounds start at the current month, so a dialog opened before any filter shows this
     * month.
     */
    private val _startMonthLiveData: MutableLiveData<Long> =
        MutableLiveData(Utils.getTimeBeginOfMonth(Date()))
    private val _endMonthLiveData: MutableLiveData<Long> =
        MutableLiveData(Utils.getTimeEndOfMonth(Date()))
    val startMonthLiveData: LiveData<Long>
        get() = _startMonthLiveData
    val endMonthLiveData: LiveData<Long>
        get() = _endMonthLiveData

    fun filterWithClient(client: Client, startMonth: Long, endMonth: Long) {
        // postValue is applied later on the main thread, so reading the value right after this
        // call may still return the previous range.
        _startMonthLiveData.postValue(startMonth)
        _endMonthLiveData.postValue(endMonth)
        invoiceDao.filterInvoice(startMonth, endMonth)
            .toObservable()
            .subscribeOn(schedulers.io())
            .map { list ->
                // Keep only invoices whose client has the same name as the selected one
                val filtered: MutableList<Invoice> = mutableListOf()
                list.forEach { invoice ->
                    invoice.client?.apply {
                        if (client.name == this.name) {
                            filtered.add(invoice)
                        }
                    }
                }
                filtered
            }
            .subscribe {
                filterInvoiceLiveData.postValue(FilterInvoicesSuccess(it))
            }
            .add(this)
    }

    fun filter(startMonth: Long, endMonth: Long){
        _startMonthLiveData.postValue(startMonth)
        _endMonthLiveData.postValue(endMonth)
        invoiceDao.filterInvoice(startMonth, endMonth)
            .toObservable()
            .subscribeOn(schedulers.io())
            .subscribe {
                // Unlike filterWithClient, every invoice in the range is published unfiltered.
                filterInvoiceLiveData.postValue(FilterInvoicesSuccess(it))
            }
            .add(this)
    }
}
