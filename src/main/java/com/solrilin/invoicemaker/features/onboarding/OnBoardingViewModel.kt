/*
 * Onboarding view model with no state of its own. One call asks the user manager to create or
 * update the user. The others forward onboarding analytics to the tracking singleton: the all-set
 * button, a business-info action on a given screen, and skip.
 */
package com.solrilin.invoicemaker.features.onboarding

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager

class OnBoardingViewModel(private val userManager: UserManager) : BaseViewModel() {
    fun getOrCreateUser() {
        userManager.createOrUpdateUser()
    }

    fun logAllSetActionEvent(button: ButtonInvoiceType) {
        InvoiceTrackingManager.getInstance().logAllSetActionEvent(button)
    }

    fun logBusinessInfoAction(action: InvoiceActionType, screen: ScreenInvoiceType) {
        InvoiceTrackingManager.getInstance().logBusinessInfoAction(action, screen)
    }

    fun logSkipEvent() {
        InvoiceTrackingManager.getInstance().logSkipEvent()
    }
}
