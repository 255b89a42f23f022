/*
 * Reads all estimates from EstimateDao on the io scheduler and publishes them as
 * LoadAllEstimateSuccess, and reports failures as a snackbar event instead. It also wraps
 * QuotaManager calls for adding an estimate and forwards add-button analytics to
 * InvoiceTrackingManager.
 */
package com.solrilin.invoicemaker.features.estimate

import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllEstimateSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

class EstimateViewModel(
    private val estimateDao: EstimateDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager,
) : BaseViewModel() {
    val loadAllEstimateLiveData = MutableLiveData<LoadAllEstimateSuccess>()

    fun getAllEstimate() {
        // No observeOn is applied, so the callbacks may run on the io thread; that is why
        // postValue is used rather than setValue.
        estimateDao.getAllEstimate().subscribeOn(schedulers.io()).subscribe(
                {
                    loadAllEstimateLiveData.postValue(LoadAllEstimateSuccess(it))
                },
                {
                    // Errors bypass loadAllEstimateLiveData, so its last value stays unchanged.
                    postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
                }
            ).add(this@EstimateViewModel)
    }

    fun onAddEstimateEvent(): Boolean {
        // Both quota methods pass the same first component of ADD_ESTIMATE_THRESHOLD, so the check
        // and the event refer to one quota entry.
        return quotaManager.onEvent(RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first)
    }

    fun onCheckAddEstimateEvent(): Boolean {
        return quotaManager.checkQuotaReach(RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first)
    }

    fun logAddEstimateEvent(button: ButtonInvoiceType, screen: ScreenInvoiceType) {
        InvoiceTrackingManager.getInstance().logAddEstimateEvent(button, screen)
    }
}
