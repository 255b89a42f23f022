/*
 * Singleton no-argument function that builds a new InvoiceFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.invoice.InvoiceFragment

internal object InvoiceFragmentFactory : Function0<InvoiceFragment> {
    override fun invoke(): InvoiceFragment {
        return InvoiceFragment()
    }
}
