/*
 * Supplies Koin with a TermsViewModel made through its no-argument constructor; each invoke call
 * returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.terms.TermsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsViewModelDefinition : Function2<Scope, DefinitionParameters, TermsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): TermsViewModel {
        return TermsViewModel(
        )
    }
}
