/*
 * Looks up a BillingClientManager in the Koin container reached through the given
 * ComponentCallbacks on each invoke. It passes the optional qualifier to pick a named definition
 * and the optional lazy parameter builder unchanged.
 */
package com.solrilin.invoicemaker.features.main

import android.content.ComponentCallbacks

import co.solvaza.library.managers.BillingClientManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BillingClientManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<BillingClientManager> {
    override fun invoke(): BillingClientManager {
        return callbacks.getKoin()
            .get(BillingClientManager::class, qualifier, parameters)
    }
}
