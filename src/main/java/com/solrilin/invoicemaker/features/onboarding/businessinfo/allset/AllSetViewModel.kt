/*
 * Sends the all-set screen's button event to the shared tracking manager instance and keeps no
 * state of its own.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo.allset

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

class AllSetViewModel: BaseViewModel() {

    fun logAllSetActionEvent(button: ButtonInvoiceType) {
        InvoiceTrackingManager.getInstance().logAllSetActionEvent(button)
    }
}
