/*
 * Lazily supplies an AddEstimateViewModel by looking it up in the Koin container reachable through
 * the given component, passing along the optional qualifier and parameter factory.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AddEstimateViewModelProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> AddEstimateViewModel {
    /**
     * Each call performs a fresh Koin lookup.
     */
    override fun invoke(): AddEstimateViewModel =
        component.getKoin().get(qualifier, parameters)
}
