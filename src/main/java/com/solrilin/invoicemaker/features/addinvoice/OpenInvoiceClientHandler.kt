/*
 * Stateless click handler that ignores the clicked view and posts the OpenInvoiceClient event over
 * RxBus.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.view.View
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceClient

object OpenInvoiceClientHandler : Function1<View, Unit> {
    override fun invoke(it: View) {
        RxBus.post(OpenInvoiceClient)
    }
}
