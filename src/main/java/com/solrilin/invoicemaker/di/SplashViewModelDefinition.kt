/*
 * Builds a SplashViewModel for Koin, taking its single constructor argument from the scope.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SplashViewModel {
        // The type is inferred from the constructor parameter, and resolution fails if no
        // definition matches it.
        return SplashViewModel(
            scope.get(),
        )
    }
}
