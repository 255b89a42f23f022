/*
 * Loads and inserts clients on the io scheduler and hands the results to observers through two
 * LiveData fields, posting a common error snackbar on any failure. Inserting is a two-step chain:
 * the id returned by the insert is used to read the stored client back, so observers receive the
 * row as saved. The logging methods only forward to InvoiceTrackingManager.
 */
package com.solrilin.invoicemaker.features.invoiceclient

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.localevent.InsertClientSuccessWithResult
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllClientSuccess
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.InvoiceEnableType
import com.solrilin.invoicemaker.base_lib.management.InvoiceSourceType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

import io.reactivex.rxjava3.core.Single

@SuppressLint("CheckResult")
class InvoiceClientViewModel(
    private val clientDao: ClientDao,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {
    val loadAllClientLiveData = MutableLiveData<LoadAllClientSuccess>()
    val insertClientLiveData = MutableLiveData<InsertClientSuccessWithResult>()

    fun loadAllClients() {
        // postValue is needed because there is no observeOn, so results arrive on the io thread
        // instead of the main thread.
        clientDao.getAllClient().toObservable()
            .subscribeOn(schedulers.io())
            .subscribe(
                { loadAllClientLiveData.postValue(LoadAllClientSuccess(it)) },
                { postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common)) }
            ).add(this)
    }

    fun insertClient(client: Client) {
        // The Long returned by insertClient is taken as the new client's id for the getClientById
        // lookup. An exception from the insert or a failed lookup ends in the error branch
        // instead.
        Single.create<Long> {
            it.onSuccess(clientDao.insertClient(client))
        }.subscribeOn(schedulers.io())
            .flatMap { id: Long ->
                clientDao.getClientById(id).toSingle()
            }
            .subscribe(
                { model: Client ->
                    insertClientLiveData.postValue(InsertClientSuccessWithResult(model))
                },
                { postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common)) }
            ).add(this)
    }

    fun logClientCount(clientsCount: Int) {
        InvoiceTrackingManager.getInstance().logClientCount(clientsCount)
    }

    fun logInvoiceActionEvent(action: InvoiceActionType) {
        InvoiceTrackingManager.getInstance().logInvoiceActionEvent(action)
    }

    fun logAddClientEvent(fromSource: InvoiceSourceType, listEnable: InvoiceEnableType) {
        InvoiceTrackingManager.getInstance()
            .logAddClientEvent(fromSource, listEnable)
    }
}
