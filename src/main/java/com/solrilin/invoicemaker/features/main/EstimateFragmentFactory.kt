/*
 * Singleton no-argument function that builds a new EstimateFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.estimate.EstimateFragment

internal object EstimateFragmentFactory : Function0<EstimateFragment> {
    override fun invoke(): EstimateFragment {
        return EstimateFragment()
    }
}
