/*
 * Keeps a month range and a list of estimates for a report screen, and can narrow the list to one
 * client. Each filter call first posts the requested range to the month LiveData. It then runs the
 * DAO range query on the io scheduler and posts the result to filterEstimateLiveData as a
 * FilterEstimateSuccess. The range starts as the current month.
 */
package com.solrilin.invoicemaker.features.reportstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.localevent.FilterEstimateSuccess
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.add

import java.util.Date

class ReportEstimateFragmentViewModel(
    private val estimateDao: EstimateDao,
    private val schedulers: SchedulerProvider,
) : BaseViewModel() {
    /**
     * Both filter methods post here, so an observer cannot tell whether a given list was narrowed
     * to one client.
     */
    val filterEstimateLiveData =
        MutableLiveData<FilterEstimateSuccess>()

    /**
     * Both bounds default to the current calendar month, computed once when the ViewModel is
     * created.
     */
    private val _startMonthLiveData = MutableLiveData(Utils.getTimeBeginOfMonth(Date()))
    private val _endMonthLiveData = MutableLiveData(Utils.getTimeEndOfMonth(Date()))

    val startMonthLiveData: LiveData<Long> = this._startMonthLiveData
    val endMonthLiveData: LiveData<Long> = this._endMonthLiveData

    fun filterWithClient(client: Client, startMonth: Long, endMonth: Long) {
        this._startMonthLiveData.postValue(startMonth)
        this._endMonthLiveData.postValue(endMonth)

        estimateDao.filter(startMonth, endMonth)
            .toObservable()
            .subscribeOn(schedulers.io())
            .map {
                val newList = mutableListOf<Estimate>()
                it.forEach {
                    // Estimates without a client never match
                    val estimateClient = it.client
                    // Matching compares names only. Two different clients with the same name both
                    // match. A client whose name is null matches estimates whose client name is
                    // also null.
                    if (estimateClient != null && estimateClient.name == client.name) {
                        newList.add(it)
                    }
                }
                newList
            }
            .subscribe {
                this.filterEstimateLiveData.postValue(FilterEstimateSuccess(it))
            }
            .add(this)
    }

    fun filter(startMonth: Long, endMonth: Long) {
        this._startMonthLiveData.postValue(startMonth)
        this._endMonthLiveData.postValue(endMonth)
        // Runs the same range query without the client step, so every estimate in the range is
        // posted.
        estimateDao.filter(startMonth, endMonth)
            .toObservable().subscribeOn(schedulers.io())
            .subscribe {
                this.filterEstimateLiveData.postValue(FilterEstimateSuccess(it))
            }
            .add(this)
    }
}
