/*
 * Singleton no-argument function that builds a new ClientFragment on every call, holding no state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.client.ClientFragment

internal object ClientFragmentFactory : Function0<ClientFragment> {
    override fun invoke(): ClientFragment {
        return ClientFragment()
    }
}
