/*
 * Inserts and loads items through ItemDao on the io scheduler and reports the results through
 * LiveData. A successful insert posts a marker value to insertItem, and a load posts the list to
 * loadAllItemsLiveData. Any failure instead posts a generic error snackbar event. Each
 * subscription is passed to add with this view model, and the tracking calls are forwarded to the
 * InvoiceTrackingManager singleton.
 */
package com.solrilin.invoicemaker.features.addinvoiceclient

import androidx.lifecycle.MutableLiveData
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.localevent.InsertItemSuccess
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllItemSuccess
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.InvoiceEnableType
import com.solrilin.invoicemaker.base_lib.management.InvoiceSourceType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager
import io.reactivex.rxjava3.core.Completable

class InvoiceItemViewModel(
    private val itemDao: ItemDao,
    private val schedulers: SchedulerProvider,
    private val userManager: UserManager
) : BaseViewModel() {

    val insertItem = MutableLiveData<InsertItemSuccess>()
    val loadAllItemsLiveData = MutableLiveData<LoadAllItemSuccess>()

    /**
     * Null when userManager has no current user.
     */
    fun getCurrentUid(): Int? {
        return userManager.getCurrentUser()?.id
    }

    fun insertItem(item: Item) {
        // Wraps the blocking DAO insert so it runs on the io thread. An exception thrown by
        // insertItem reaches the error callback, because Completable.create routes it to onError.
        Completable.create {
            itemDao.insertItem(item)
            it.onComplete()
        }
            .subscribeOn(schedulers.io())
            .subscribe({
                // No observeOn is applied, so this callback runs on the io thread and needs
                // postValue rather than setValue.
                insertItem.postValue(InsertItemSuccess)
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            }).add(this)
    }

    fun loadAllItems() {
        // Each emission of the DAO result is wrapped in LoadAllItemSuccess and posted. An error
        // posts the same snackbar as a failed insert.
        itemDao.getAllItem()
            .toObservable()
            .subscribeOn(schedulers.io())
            .subscribe({
                loadAllItemsLiveData.postValue(LoadAllItemSuccess(it))
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            }).add(this)
    }

    /**
     * The logging methods only forward to the tracking singleton and change no state in this view
     * model.
     */
    fun logInvoiceActionEvent(action: InvoiceActionType) {
        InvoiceTrackingManager.getInstance().logInvoiceActionEvent(action)
    }

    fun logAddItemEvent(fromSource: InvoiceSourceType, listEnable: InvoiceEnableType) {
        InvoiceTrackingManager.getInstance().logAddItemEvent(fromSource, listEnable)
    }
}
