/*
 * Saves or edits a client record off the main thread and reports the outcome to the screen. Each
 * write runs its DAO call inside a Completable on the io scheduler. Success posts a marker object
 * to that write's own LiveData, and any failure goes through postEvent as a generic error
 * snackbar. Tracking calls go straight to the tracking singleton.
 */
package com.solrilin.invoicemaker.features.addclient

import androidx.lifecycle.MutableLiveData

import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.localevent.InsertClientSuccess
import com.solrilin.invoicemaker.base_lib.localevent.UpdateClientSuccess
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.InvoiceSourceType
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager

import io.reactivex.rxjava3.core.Completable

class AddClientViewModel(
    private val clientDao: ClientDao,
    private val schedulers: SchedulerProvider,
    private val userManager: UserManager
) : BaseViewModel() {
    val insertClientLiveData: MutableLiveData<InsertClientSuccess> = MutableLiveData()
    val updateClientLiveData: MutableLiveData<UpdateClientSuccess> = MutableLiveData()
    /**
     * Yields null when the user manager has no current user, so callers must handle a missing id.
     */
    fun getCurrentUid() = userManager.getCurrentUser()?.id

    fun insertClient(client: Client) {
        // An exception thrown by the DAO here reaches the error callback instead of crashing,
        // because RxJava's create routes thrown errors to onError.
        Completable.create {
            clientDao.insertClient(client)
            it.onComplete()
        }.subscribeOn(schedulers.io())
            .subscribe(
                { insertClientLiveData.postValue(InsertClientSuccess) },
                { postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common)) }
            ).add(this)
    }

    fun updateClient(client: Client) {
        Completable.create {
            clientDao.updateClient(client)
            it.onComplete()
        }.subscribeOn(schedulers.io())
            .subscribe(
                { updateClientLiveData.postValue(UpdateClientSuccess) },
                { postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common)) }
            ).add(this)
    }

    fun logClientActionEvent(action: InvoiceActionType, source: InvoiceSourceType, status: StatusEventType) {
        InvoiceTrackingManager.getInstance().logClientActionEvent(action, source, status)
    }
}
