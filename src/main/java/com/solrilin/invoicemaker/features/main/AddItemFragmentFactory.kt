/*
 * Singleton no-argument function that builds a new AddItemFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.additem.AddItemFragment

internal object AddItemFragmentFactory : Function0<AddItemFragment> {
    override fun invoke(): AddItemFragment {
        return AddItemFragment()
    }
}
