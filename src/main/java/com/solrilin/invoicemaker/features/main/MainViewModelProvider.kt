/*
 * Looks up the MainViewModel in the Koin container reached through the given ComponentCallbacks on
 * each invoke, forwarding the optional qualifier and lazy parameter builder.
 */
package com.solrilin.invoicemaker.features.main

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MainViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        return callbacks.getKoin()
            .get(MainViewModel::class, qualifier, parameters)
    }
}
