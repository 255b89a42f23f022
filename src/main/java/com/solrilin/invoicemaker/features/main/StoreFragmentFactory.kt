/*
 * Singleton no-argument function that builds a new StoreFragment on every call, holding no state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.store.StoreFragment

internal object StoreFragmentFactory : Function0<StoreFragment> {
    override fun invoke(): StoreFragment {
        return StoreFragment()
    }
}
