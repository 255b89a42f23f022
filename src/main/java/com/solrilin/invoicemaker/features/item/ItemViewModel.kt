/*
 * Loads and deletes items through ItemDao on the io scheduler and reports results through two
 * LiveData fields that the item screen observes. Failures post an ErrorSnackBar event instead.
 * Each subscription is handed to the view model with add(this). It also checks the add-invoice
 * quota and logs create-item taps.
 */
package com.solrilin.invoicemaker.features.item

import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.localevent.DeleteItemSuccess
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllItemSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import io.reactivex.rxjava3.core.Completable

class ItemViewModel(
    private val itemDao: ItemDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager,
) : BaseViewModel() {

    val loadAllItemsLiveData = MutableLiveData<LoadAllItemSuccess>()

    val deleteItemLiveData = MutableLiveData<DeleteItemSuccess>()

    fun loadAllItems() {
        // Each call starts a new subscription. postValue is needed because results arrive on the
        // io thread rather than the main thread.
        itemDao.getAllItem()
            .toObservable()
            .subscribeOn(schedulers.io())
            .subscribe(
                {
                    loadAllItemsLiveData.postValue(LoadAllItemSuccess(it))
                }, {
                    postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
                }
            ).add(this)
    }

    fun deleteItem(item: Item) {
        // The DAO delete runs inside Completable.create so it executes on the io scheduler; an
        // exception thrown by deleteItem reaches the error handler.
        Completable.create { emitter ->
            itemDao.deleteItem(item)
            emitter.onComplete()
        }.subscribeOn(schedulers.io())
            .subscribe(
                {
                    // The same DeleteItemSuccess value is posted every time, and LiveData still
                    // notifies observers on each post, so every delete causes a reload.
                    deleteItemLiveData.postValue(DeleteItemSuccess)
                }, {
                    postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
                }
            ).add(this)
    }

    /**
     * True when the quota manager reports that the threshold given by ADD_INVOICE_THRESHOLD.first
     * has been reached.
     */
    fun isReachAddInvoiceEvent(): Boolean =
        quotaManager.checkQuotaReach(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)

    fun logCreateItemEvent(type: ButtonInvoiceType) {
        InvoiceTrackingManager.getInstance().logCreateItemEvent(type)
    }
}
