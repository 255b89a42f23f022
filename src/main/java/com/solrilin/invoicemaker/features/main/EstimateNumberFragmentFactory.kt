/*
 * Singleton no-argument function that builds a new EstimateNumberFragment on every call, holding
 * no state between calls.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.estimatenumber.EstimateNumberFragment

internal object EstimateNumberFragmentFactory : Function0<EstimateNumberFragment> {
    override fun invoke(): EstimateNumberFragment {
        return EstimateNumberFragment()
    }
}
