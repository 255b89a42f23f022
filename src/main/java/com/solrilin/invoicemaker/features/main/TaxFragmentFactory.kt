/*
 * Singleton no-argument function that builds a new TaxFragment on every call.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.tax.TaxFragment

internal object TaxFragmentFactory : Function0<TaxFragment> {
    override fun invoke(): TaxFragment {
        return TaxFragment()
    }
}
