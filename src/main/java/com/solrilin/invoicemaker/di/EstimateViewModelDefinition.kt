/*
 * Constructs an EstimateViewModel from the estimate DAO, scheduler provider and quota manager
 * resolved from the given Koin scope.
 */
package com.solrilin.invoicemaker.di

import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.features.estimate.EstimateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EstimateViewModelDefinition : Function2<Scope, DefinitionParameters, EstimateViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EstimateViewModel {
        // Lookups run in argument order, so a missing EstimateDao throws before the other two are
        // resolved.
        return EstimateViewModel(
            scope.get<EstimateDao>(),
            scope.get<SchedulerProvider>(),
            scope.get<QuotaManager>()
        )
    }
}
