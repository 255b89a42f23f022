/*
 * Singleton no-argument function that builds a new InvoiceClientFragment on every call, holding no
 * state between calls.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.invoiceclient.InvoiceClientFragment

internal object InvoiceClientFragmentFactory : Function0<InvoiceClientFragment> {
    override fun invoke(): InvoiceClientFragment {
        return InvoiceClientFragment()
    }
}
