/*
 * Backs the report screens with a client list, a quota check for the report filter, and report
 * event tracking. loadClients reads clients from ClientDao on the IO scheduler and posts them to
 * clientsLiveData. If the read fails, it posts an error snack bar event instead. The subscription
 * is handed to this view model through add. The logging methods pass straight to
 * InvoiceTrackingManager, with REPORT for tabs or REPORT_FILTER for the filter.
 */
package com.solrilin.invoicemaker.features.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.management.ReportEventType
import com.solrilin.invoicemaker.base_lib.management.ScreenReportType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

class ReportViewModel(
    private val clientDao: ClientDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager

) : BaseViewModel() {
    /**
     * A private mutable holder backs the read-only clientsLiveData, so only this class can change
     * the list.
     */
    private val _clientsLiveData = MutableLiveData<List<Client>>()
    val clientsLiveData: LiveData<List<Client>> = _clientsLiveData

    fun loadClients() {
        // postValue may be called from a background thread, so no observeOn is needed after
        // subscribeOn(io).
        clientDao.getAllClient()
            .toObservable()
            .subscribeOn(schedulers.io())
            .subscribe({ list ->
                _clientsLiveData.postValue(list)
            }, { th ->
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            }).add(this)
    }

    /**
     * Returns quotaManager.onEvent for the first component of SHOW_REPORT_FILTER_THRESHOLD.
     * QuotaManager decides what the Boolean means.
     */
    fun onShowReportFilterEvent(): Boolean {
        return quotaManager.onEvent(RemoteConfigValues.SHOW_REPORT_FILTER_THRESHOLD.first)
    }

    fun logReportFilterEvent(screen: ScreenReportType) {
        InvoiceTrackingManager.getInstance().logReportEvent(ReportEventType.REPORT_FILTER, screen)
    }

    /**
     * Tab switches are logged as REPORT events; filter use goes through logReportFilterEvent as
     * REPORT_FILTER.
     */
    fun logReportTabEvent(screen: ScreenReportType) {
        InvoiceTrackingManager.getInstance().logReportEvent(ReportEventType.REPORT, screen)
    }
}
