/*
 * Supplies Koin with a TaxViewModel made through its no-argument constructor; each invoke call
 * returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.tax.TaxViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TaxViewModelDefinition : Function2<Scope, DefinitionParameters, TaxViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): TaxViewModel {
        return TaxViewModel(
        )
    }
}
