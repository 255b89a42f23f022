/*
 * Singleton no-argument function that builds a new AddEstimateFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.addestimate.AddEstimateFragment

internal object AddEstimateFragmentFactory : Function0<AddEstimateFragment> {
    override fun invoke(): AddEstimateFragment {
        return AddEstimateFragment()
    }
}
