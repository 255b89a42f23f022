/*
 * Produces an EstimateNumberViewModel wired to the UserManager found in the Koin scope. The object
 * holds no state, so one instance serves every invocation.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.estimatenumber.EstimateNumberViewModel
import com.solrilin.invoicemaker.manager.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EstimateNumberViewModelDefinition :
    Function2<Scope, DefinitionParameters, EstimateNumberViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EstimateNumberViewModel {
        return EstimateNumberViewModel(
            scope.get<UserManager>()
        )
    }
}
