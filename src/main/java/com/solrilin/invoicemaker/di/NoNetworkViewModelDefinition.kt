/*
 * Supplies Koin with a NoNetworkViewModel made through its no-argument constructor; each call to
 * invoke returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.base_lib.utils.network.NoNetworkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NoNetworkViewModelDefinition : Function2<Scope, DefinitionParameters, NoNetworkViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): NoNetworkViewModel {
        return NoNetworkViewModel(
        )
    }
}
