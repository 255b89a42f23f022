/*
 * Builds an InvoiceItemViewModel for Koin, filling its three constructor arguments from the scope.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.addinvoiceclient.InvoiceItemViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoiceItemViewModelDefinition : Function2<Scope, DefinitionParameters, InvoiceItemViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InvoiceItemViewModel {
        // Each get() resolves by the parameter's inferred type; a missing definition for any of
        // them stops construction.
        return InvoiceItemViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
