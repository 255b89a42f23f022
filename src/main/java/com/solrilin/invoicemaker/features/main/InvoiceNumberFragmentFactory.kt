/*
 * Singleton no-argument function that builds a new InvoiceNumberFragment on every call, holding no
 * state between calls.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.invoicenumber.InvoiceNumberFragment

internal object InvoiceNumberFragmentFactory : Function0<InvoiceNumberFragment> {
    override fun invoke(): InvoiceNumberFragment {
        return InvoiceNumberFragment()
    }
}
