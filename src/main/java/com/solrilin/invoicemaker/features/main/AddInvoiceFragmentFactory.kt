/*
 * Singleton no-argument function that builds a new AddInvoiceFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.addinvoice.AddInvoiceFragment

internal object AddInvoiceFragmentFactory : Function0<AddInvoiceFragment> {
    override fun invoke(): AddInvoiceFragment {
        return AddInvoiceFragment()
    }
}
