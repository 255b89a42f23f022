/*
 * Looks up a QuotaManager in the Koin container reached through the given ComponentCallbacks on
 * each invoke. It forwards the optional qualifier and the optional lazy parameter builder
 * unchanged.
 */
package com.solrilin.invoicemaker.features.main

import android.content.ComponentCallbacks

import co.solvaza.library.managers.QuotaManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class QuotaManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<QuotaManager> {
    override fun invoke(): QuotaManager {
        return callbacks.getKoin()
            .get(QuotaManager::class, qualifier, parameters)
    }
}
