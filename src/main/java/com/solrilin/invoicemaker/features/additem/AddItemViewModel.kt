/*
 * Saves an item through the item DAO on the IO scheduler and reports the result to the screen.
 * Success is posted to a LiveData and failure becomes an error snackbar event. Each Rx
 * subscription is registered with this view model through the imported add extension. Tracking
 * calls go to the InvoiceTrackingManager singleton, and the item-count event first reads the count
 * from the DAO.
 */
package com.solrilin.invoicemaker.features.additem

import androidx.lifecycle.MutableLiveData
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.localevent.InsertItemSuccess
import com.solrilin.invoicemaker.base_lib.localevent.UpdateItemSuccess
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import io.reactivex.rxjava3.core.Completable

class AddItemViewModel(
    private val itemDao: ItemDao,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    /**
     * Fires once for each successful insert. It uses postValue because, with only subscribeOn(io),
     * the success callback runs on an IO thread and not on the main thread.
     */
    val insertItem = MutableLiveData<InsertItemSuccess>()
    val updateItem = MutableLiveData<UpdateItemSuccess>()

    fun insertItem(item: Item) {
        // Completable.create wraps the blocking DAO call. If insertItem throws, RxJava routes the
        // exception to the error callback, which shows the generic error snackbar.
        val disposable = Completable.create {
            itemDao.insertItem(item)
            it.onComplete()
        }
            .subscribeOn(schedulers.io())
            .subscribe({
                insertItem.postValue(InsertItemSuccess)
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
        disposable.add(this)
    }

    fun updateItem(item: Item) {
        val disposable = Completable.create {
            itemDao.updateItem(item)
            it.onComplete()
        }
            .subscribeOn(schedulers.io())
            .subscribe({
                updateItem.postValue(UpdateItemSuccess)
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
        disposable.add(this)
    }

    fun logItemCountEvent() {
        // The count is read on the IO scheduler and the tracking call runs on that same thread.
        val disposable = itemDao.getItemCount().toObservable()
            .subscribeOn(schedulers.io())
            .subscribe {
                InvoiceTrackingManager.getInstance().logItemCountEvent(it)
            }

        disposable.add(this)
    }

    /**
     * This runs at once on the caller's thread and does not touch the database.
     */
    fun logItemActionEvent(action: InvoiceActionType, status: StatusEventType) {
        InvoiceTrackingManager.getInstance().logItemActionEvent(action, status)
    }

}
