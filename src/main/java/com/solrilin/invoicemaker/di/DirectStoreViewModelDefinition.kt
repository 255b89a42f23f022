/*
 * Supplies Koin with a DirectStoreViewModel made through its no-argument constructor; each call to
 * invoke returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.directstore.DirectStoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DirectStoreViewModelDefinition : Function2<Scope, DefinitionParameters, DirectStoreViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DirectStoreViewModel {
        return DirectStoreViewModel(
        )
    }
}
