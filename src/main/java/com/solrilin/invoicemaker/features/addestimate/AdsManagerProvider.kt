/*
 * Function object that fetches the AdsManager from Koin through the wrapped component, so it can
 * back a lazy delegate or be called on demand.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.content.ComponentCallbacks
import co.solvaza.library.managers.AdsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AdsManagerProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> AdsManager {
    /**
     * A null qualifier and null parameters leave Koin to resolve the definition by type alone.
     */
    override fun invoke(): AdsManager =
        component.getKoin().get(qualifier, parameters)
}
