/*
 * Flags stored invoices whose due time has passed and that are not paid as overdue, writes those
 * changes back, then reloads the full list and publishes it through loadAllInvoiceLiveData. The Rx
 * chain in checkOverDue subscribes on the io scheduler, and a failure in the read, the updates or
 * the reload posts a common error snackbar instead of data. The two quota methods and the tracking
 * method only forward to QuotaManager and InvoiceTrackingManager.
 */
package com.solrilin.invoicemaker.features.invoice

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import co.solvaza.library.managers.QuotaManager

import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

import io.reactivex.rxjava3.core.Completable

import java.util.Date

import timber.log.Timber

@SuppressLint("CheckResult")
class InvoiceViewModel(
    private val invoiceDao: InvoiceDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager,
) : BaseViewModel() {
    val loadAllInvoiceLiveData = MutableLiveData<LoadAllInvoiceSuccess>()

    fun checkOverDue() {
        val disposable = invoiceDao.getAllInvoice().toObservable()
            .subscribeOn(schedulers.io())
            .map { invoiceList ->
                val listInvoiceOverDue = mutableListOf<Invoice>()
                invoiceList.forEach {
                    val current = Date().time
                    // Due dates are compared as epoch milliseconds with the current time. An
                    // invoice due at 1000 and checked at 2000, with any status other than PAID, is
                    // copied with status OVERDUE. A null due date or a PAID status leaves the
                    // invoice out. Invoices already marked OVERDUE match again and are rewritten.
                    if (it.dueDate != null && current > it.dueDate && it.status != InvoiceStatusType.PAID.toString()) {
                        listInvoiceOverDue.add(it.copy(status = InvoiceStatusType.OVERDUE.toString()))
                    }
                }
                listInvoiceOverDue
            }
            .flatMapCompletable {
                Timber.d("flatMapCompletable")
                updateInvoice(it)
            }
            .andThen(invoiceDao.getAllInvoice())
            .subscribe( {
                loadAllInvoiceLiveData.postValue(LoadAllInvoiceSuccess(it))
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
        disposable.add(this)
    }

    fun onAddInvoiceEvent(): Boolean {
        // Returns whatever QuotaManager reports for the first value of ADD_INVOICE_THRESHOLD, the
        // same value onCheckQuotaAddInvoice passes to checkQuotaReach.
        return quotaManager.onEvent(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)
    }

    fun onCheckQuotaAddInvoice(): Boolean {
        return quotaManager.checkQuotaReach(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)
    }

    fun logCreateInvoiceEvent() {
        InvoiceTrackingManager.getInstance().logCreateInvoiceEvent(ButtonInvoiceType.ICON, ScreenInvoiceType.INVOICE)
    }

    private fun updateInvoice(invoiceList: List<Invoice>) : Completable {
        return Completable.create {
            try {
                // Updates run one at a time. The first exception stops the loop and fails the
                // Completable, so the remaining invoices are not updated and checkOverDue posts
                // the error.
                invoiceList.forEachIndexed{
                    index, invoice ->
                    Timber.d("Update overdue index= $index status= ${invoice.status} ")
                    invoiceDao.updateInvoice(invoice)
                }
                it.onComplete()
            } catch ( e: Exception) {
                it.onError(e)
            }

        }
    }
}
