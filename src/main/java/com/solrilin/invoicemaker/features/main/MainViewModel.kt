/*
 * Holds the main screen's selected fragment index as observable state. Every other call goes
 * straight to a manager: user creation, the quota check, home-action tracking and the rating
 * prompt.
 */
package com.solrilin.invoicemaker.features.main

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.management.HomeActionType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager

class MainViewModel(
    private val quotaManager: QuotaManager,
    private val schedulers: SchedulerProvider,
    private val userManager: UserManager,
    private val clientRatingManager: ClientRatingManager
) : BaseViewModel() {
    val fragmentIndex = MutableLiveData<Int>()

    fun saveFragmentIndex(index: Int) {
        // Assigning value rather than posting it means this must run on the main thread, and
        // observers receive the new index immediately.
        fragmentIndex.value = index
    }

    fun getOrCreateUser() {
        userManager.createOrUpdateUser()
    }

    fun isReachAddInvoiceEvent(): Boolean {
        // Only the first component of the remote-config threshold is passed, and the boolean comes
        // straight from the quota manager.
        return quotaManager.checkQuotaReach(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)
    }

    fun logHomeActionEvent(action: HomeActionType) {
        InvoiceTrackingManager.getInstance().logHomeActionEvent(action)
    }

    fun onRating(activity: Activity) {
        // Reports the rating event under the "add_invoice" key with an empty last argument. The
        // threshold is the first component of the save-invoice rating threshold.
        clientRatingManager.onEvent(
            RemoteConfigValues.SAVE_INVOICE_RATING_THRESHOLD.first, activity,
            "add_invoice", ""
        )
    }
}
