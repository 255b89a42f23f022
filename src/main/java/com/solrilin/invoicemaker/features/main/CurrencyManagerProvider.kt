/*
 * Looks up a CurrencyManager in the Koin container reached through the given ComponentCallbacks on
 * each invoke. It passes the optional qualifier and the optional lazy parameter builder straight
 * to Koin's get.
 */
package com.solrilin.invoicemaker.features.main

import android.content.ComponentCallbacks

import com.solrilin.invoicemaker.utils.CurrencyManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CurrencyManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<CurrencyManager> {
    override fun invoke(): CurrencyManager {
        return callbacks.getKoin()
            .get(CurrencyManager::class, qualifier, parameters)
    }
}
