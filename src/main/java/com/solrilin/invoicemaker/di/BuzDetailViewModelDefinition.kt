/*
 * Builds a BuzDetailViewModel for Koin, filling both constructor arguments from the scope.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.buzdetail.BuzDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BuzDetailViewModelDefinition : Function2<Scope, DefinitionParameters, BuzDetailViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BuzDetailViewModel {
        // Each get() resolves by the parameter's inferred type, and resolution fails if no
        // definition matches.
        return BuzDetailViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
