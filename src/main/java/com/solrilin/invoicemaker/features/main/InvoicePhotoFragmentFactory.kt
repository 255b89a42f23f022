/*
 * Singleton no-argument function that builds a new InvoicePhotoFragment on every call, holding no
 * state between calls.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.invoicephoto.InvoicePhotoFragment

internal object InvoicePhotoFragmentFactory : Function0<InvoicePhotoFragment> {
    override fun invoke(): InvoicePhotoFragment {
        return InvoicePhotoFragment()
    }
}
