/*
 * Builds an AddInvoiceViewModel for Koin, filling its four constructor arguments from the given
 * scope.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.addinvoice.AddInvoiceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddInvoiceViewModelDefinition : Function2<Scope, DefinitionParameters, AddInvoiceViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AddInvoiceViewModel {
        // Each scope.get() resolves by the inferred parameter type, so Koin throws if any of these
        // types has no definition.
        return AddInvoiceViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
