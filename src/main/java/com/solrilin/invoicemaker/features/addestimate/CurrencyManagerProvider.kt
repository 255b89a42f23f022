/*
 * Resolves the CurrencyManager from Koin through the wrapped component; as a () -> CurrencyManager
 * it fits lazy initialisation.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.content.ComponentCallbacks
import com.solrilin.invoicemaker.utils.CurrencyManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CurrencyManagerProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> CurrencyManager {
    /**
     * When non-null, the parameter factory is handed unchanged to Koin so the definition receives
     * those values at creation.
     */
    override fun invoke(): CurrencyManager =
        component.getKoin().get(qualifier, parameters)
}
