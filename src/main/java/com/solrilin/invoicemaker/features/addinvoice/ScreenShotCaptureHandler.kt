/*
 * On a screenshot capture it logs an invoice capture event for the create-invoice screen through
 * the view model, and the received string is unused.
 */
package com.solrilin.invoicemaker.features.addinvoice

import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType

class ScreenShotCaptureHandler(private val fragment: AddInvoiceFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.viewModel.logInvoiceCaptureEvent(
            ScreenInvoiceType.CREATE_INVOICE
        )
    }
}
