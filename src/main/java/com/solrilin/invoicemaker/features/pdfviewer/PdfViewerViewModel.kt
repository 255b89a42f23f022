/*
 * Forwards preview screenshot events from the PDF viewer to the invoice tracking manager
 * singleton, tagged with the caller's screen type.
 */
package com.solrilin.invoicemaker.features.pdfviewer

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

class PdfViewerViewModel : BaseViewModel() {

    fun logInvoiceCaptureEvent(screen: ScreenInvoiceType) {
        InvoiceTrackingManager.getInstance().logInvoiceCaptureEvent(screen)
    }
}
