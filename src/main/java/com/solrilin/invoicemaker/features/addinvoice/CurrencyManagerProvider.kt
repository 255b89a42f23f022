/*
 * Supplies a CurrencyManager by resolving it from the Koin container of the given component each
 * time invoke is called.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.content.ComponentCallbacks
import com.solrilin.invoicemaker.utils.CurrencyManager
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CurrencyManagerProvider(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val function: ParametersDefinition?
) : Function0<CurrencyManager> {
    override fun invoke(): CurrencyManager {
        // The lookup is by class, the optional qualifier picks among several definitions, and the
        // optional parameters are handed to the definition.
        return callbacks.getKoin().get(
            CurrencyManager::class,
            qualifier,
            function
        )
    }
}
