/*
 * Supplies Koin with a BusinessViewModel made through its no-argument constructor; each call to
 * invoke returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.onboarding.businessinfo.BusinessViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BusinessViewModelDefinition : Function2<Scope, DefinitionParameters, BusinessViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BusinessViewModel {
        return BusinessViewModel(
        )
    }
}
