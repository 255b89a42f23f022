/*
 * Supports InvoiceStatusFragment with three tasks: deleting an invoice off the main thread,
 * logging create-invoice taps per status screen, and querying QuotaManager with the
 * ADD_INVOICE_THRESHOLD key. A delete runs invoiceDao.deleteInvoice on the io scheduler. Success
 * is reported by posting DeleteInvoiceSuccess to deleteInvoiceLiveData, and failure by an
 * ErrorSnackBar event through postEvent.
 */
package com.solrilin.invoicemaker.features.invoicestatus

import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.DeleteInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import io.reactivex.rxjava3.core.Completable

class InvoiceStatusViewModel(
    private val invoiceDao: InvoiceDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager,
) : BaseViewModel() {

    /**
     * Written with postValue from the io thread, so observers receive it on the main thread.
     * Several deletes posted before the first is delivered may arrive as one delivery.
     */
    val deleteInvoiceLiveData = MutableLiveData<DeleteInvoiceSuccess>()

    fun deleteInvoice(invoice: Invoice) {
        // An exception thrown by the DAO inside create is routed to the error consumer, which
        // shows the common error snackbar.
        Completable.create { emitter ->
            invoiceDao.deleteInvoice(invoice)
            emitter.onComplete()
        }.subscribeOn(schedulers.io()).subscribe({
            deleteInvoiceLiveData.postValue(DeleteInvoiceSuccess)
        }, {
            postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
        }).add(this)
    }

    /**
     * A null type skips logging, and the button kind sent is always TEXT.
     */
    fun logCreateInvoiceEvent(invoiceType: InvoiceStatusType?) {
        invoiceType?.let {
            InvoiceTrackingManager.getInstance()
                .logCreateInvoiceEvent(ButtonInvoiceType.TEXT, screenInvoiceMapping(it))
        }
    }

    /**
     * The when is exhaustive over the enum, so adding an InvoiceStatusType value stops this
     * compiling until that value is mapped.
     */
    private fun screenInvoiceMapping(invoiceStatusType: InvoiceStatusType): ScreenInvoiceType {
        return when (invoiceStatusType) {
            InvoiceStatusType.ALL -> ScreenInvoiceType.ALL
            InvoiceStatusType.PAID -> ScreenInvoiceType.PAID
            InvoiceStatusType.UNPAID -> ScreenInvoiceType.UNPAID
            InvoiceStatusType.OVERDUE -> ScreenInvoiceType.OVERDUE
        }
    }

    /**
     * Both quota calls use only the first element of ADD_INVOICE_THRESHOLD as their key.
     */
    fun onAddInvoiceEvent(): Boolean {
        return quotaManager.onEvent(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)
    }

    /**
     * The fragment calls onAddInvoiceEvent only when this returns true.
     */
    fun onCheckQuotaAddInvoice(): Boolean {
        return quotaManager.checkQuotaReach(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)
    }
}
