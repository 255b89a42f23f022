/*
 * Creates a StoreViewModel whose sole dependency, a SchedulerProvider, comes from the Koin scope
 * passed to invoke. Each call constructs a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.features.store.StoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StoreViewModelDefinition : Function2<Scope, DefinitionParameters, StoreViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoreViewModel {
        return StoreViewModel(
            scope.get<SchedulerProvider>()
        )
    }
}
