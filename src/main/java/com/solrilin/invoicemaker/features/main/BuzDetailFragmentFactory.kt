/*
 * Singleton no-argument function that builds a new BuzDetailFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.buzdetail.BuzDetailFragment

internal object BuzDetailFragmentFactory : Function0<BuzDetailFragment> {
    override fun invoke(): BuzDetailFragment {
        return BuzDetailFragment()
    }
}
