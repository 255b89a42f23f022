/*
 * Singleton no-argument function that builds a new InvoiceItemFragment on every call, holding no
 * state between calls.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.addinvoiceclient.InvoiceItemFragment

internal object InvoiceItemFragmentFactory : Function0<InvoiceItemFragment> {
    override fun invoke(): InvoiceItemFragment {
        return InvoiceItemFragment()
    }
}
