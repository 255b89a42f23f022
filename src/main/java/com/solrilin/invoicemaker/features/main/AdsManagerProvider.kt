/*
 * Looks up an AdsManager in the Koin container reached through the given ComponentCallbacks on
 * each invoke, passing the optional qualifier and the optional parameter builder that Koin calls
 * when it creates the instance.
 */
package com.solrilin.invoicemaker.features.main

import android.content.ComponentCallbacks

import co.solvaza.library.managers.AdsManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AdsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<AdsManager> {
    override fun invoke(): AdsManager {
        return callbacks.getKoin().get(AdsManager::class, qualifier, parameters)
    }
}
