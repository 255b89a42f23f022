/*
 * Stateless singleton click handler that posts OpenInvoiceClient on RxBus for any click, ignoring
 * the view.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.view.View
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceClient

object OpenInvoiceClientClick : (View) -> Unit {
    override fun invoke(it: View) {
        RxBus.post(OpenInvoiceClient)
    }

}
