/*
 * Builds an InvoicePhotoViewModel for Koin, taking its single constructor argument from the scope.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.invoicephoto.InvoicePhotoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoicePhotoViewModelDefinition : Function2<Scope, DefinitionParameters, InvoicePhotoViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InvoicePhotoViewModel {
        // The type is inferred from the constructor; without a matching definition, Koin cannot
        // build the view model.
        return InvoicePhotoViewModel(
            scope.get(),
        )
    }
}
