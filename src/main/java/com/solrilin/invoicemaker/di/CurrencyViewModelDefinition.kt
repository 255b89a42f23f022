/*
 * Supplies a CurrencyViewModel whose only dependency, an IStorage, is resolved from the Koin scope
 * when the definition is invoked.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.features.bottomsheet.CurrencyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrencyViewModelDefinition :
    Function2<Scope, DefinitionParameters, CurrencyViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrencyViewModel {
        return CurrencyViewModel(
            scope.get<IStorage>()
        )
    }
}
