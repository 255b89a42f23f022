/*
 * Singleton no-argument function that builds a new TermsFragment on every call, holding no state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.terms.TermsFragment

internal object TermsFragmentFactory : Function0<TermsFragment> {
    override fun invoke(): TermsFragment {
        return TermsFragment()
    }
}
