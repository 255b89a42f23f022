/*
 * Builds an InvoiceNumberViewModel for Koin, taking its single constructor argument from the
 * scope.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.invoicenumber.InvoiceNumberViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoiceNumberViewModelDefinition : Function2<Scope, DefinitionParameters, InvoiceNumberViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InvoiceNumberViewModel {
        // The argument's type is inferred from the constructor, and resolution fails if Koin has
        // no definition for it.
        return InvoiceNumberViewModel(
            scope.get(),
        )
    }
}
