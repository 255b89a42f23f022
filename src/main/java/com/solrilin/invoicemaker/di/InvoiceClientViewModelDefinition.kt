/*
 * Builds an InvoiceClientViewModel for Koin, filling its two constructor arguments from the scope.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.invoiceclient.InvoiceClientViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoiceClientViewModelDefinition : Function2<Scope, DefinitionParameters, InvoiceClientViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InvoiceClientViewModel {
        // The types come from the constructor signature, so resolution fails if either type has no
        // Koin definition.
        return InvoiceClientViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
