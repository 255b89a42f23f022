/*
 * Gives the invoice-number screen the current user's auto counter and forwards its on/off tracking
 * events to InvoiceTrackingManager.
 */
package com.solrilin.invoicemaker.features.invoicenumber

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager

class InvoiceNumberViewModel(
    private val userManager: UserManager
) : BaseViewModel() {
    fun getCurrentInvoiceNumber(): Int {
        val currentUser = userManager.getCurrentUser()
        // Falls back to 0 when there is no current user or that user has no counter.
        return currentUser?.autoInvoiceNumber ?: 0
    }

    fun logInvoiceNumberEvent(status: StatusEventType) {
        InvoiceTrackingManager.getInstance().logInvoiceNumberEvent(status)
    }
}
