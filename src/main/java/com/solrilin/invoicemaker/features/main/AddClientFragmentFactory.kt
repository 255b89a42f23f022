/*
 * Singleton no-argument function that builds a new AddClientFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.addclient.AddClientFragment

internal object AddClientFragmentFactory : Function0<AddClientFragment> {
    override fun invoke(): AddClientFragment {
        return AddClientFragment()
    }
}
