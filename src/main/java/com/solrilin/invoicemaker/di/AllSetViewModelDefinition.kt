/*
 * Supplies Koin with an AllSetViewModel made through its no-argument constructor; each call to
 * invoke returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.onboarding.businessinfo.allset.AllSetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AllSetViewModelDefinition : Function2<Scope, DefinitionParameters, AllSetViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AllSetViewModel {
        return AllSetViewModel(
        )
    }
}
