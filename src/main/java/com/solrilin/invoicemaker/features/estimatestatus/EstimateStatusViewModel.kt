/*
 * Backs the estimate-status screen. It deletes estimates through the DAO on the io scheduler and
 * reports success through deleteInvoiceLiveData or failure as an error snackbar event. It also
 * forwards add-estimate quota checks and analytics to their managers.
 */
package com.solrilin.invoicemaker.features.estimatestatus

import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.localevent.DeleteInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import io.reactivex.rxjava3.core.Completable

class EstimateStatusViewModel(
    private val estimateDao: EstimateDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager
) : BaseViewModel() {
    val deleteInvoiceLiveData: MutableLiveData<DeleteInvoiceSuccess> = MutableLiveData()

    /**
     * The DAO call runs on schedulers.io(), so success uses postValue, which is valid off the main
     * thread. Any exception thrown by the DAO reaches the error callback and becomes an
     * ErrorSnackBar event. The subscription is registered with this view model through add(this).
     */
    fun deleteEstimate(estimate: Estimate) {
        Completable.create {
            estimateDao.deleteEstimate(estimate)
            it.onComplete()
        }.subscribeOn(schedulers.io()).subscribe({
            deleteInvoiceLiveData.postValue(DeleteInvoiceSuccess)
        }, {
            postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
        }).add(this)
    }

    fun logAddEstimateEvent(button: ButtonInvoiceType, screen: ScreenInvoiceType) {
        InvoiceTrackingManager.getInstance().logAddEstimateEvent(button, screen)
    }

    fun onAddEstimateEvent(): Boolean {
        // Shares its key, the first component of ADD_ESTIMATE_THRESHOLD, with
        // onCheckAddEstimateEvent. The fragment calls this only after that check returned true.
        return quotaManager.onEvent(RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first)
    }

    fun onCheckAddEstimateEvent(): Boolean {
        return quotaManager.checkQuotaReach(RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first)
    }
}
