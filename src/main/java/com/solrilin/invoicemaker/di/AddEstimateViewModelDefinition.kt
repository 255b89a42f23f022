/*
 * Builds an AddEstimateViewModel from dependencies looked up in the Koin scope passed in. Its
 * scope-and-parameters-to-instance shape fits wherever a Koin definition lambda is expected.
 */
package com.solrilin.invoicemaker.di

import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.features.addestimate.AddEstimateViewModel
import com.solrilin.invoicemaker.manager.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddEstimateViewModelDefinition : Function2<Scope, DefinitionParameters, AddEstimateViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddEstimateViewModel {
        // Each invoke returns a new view model. If the scope has no definition for a dependency,
        // its get call throws here.
        return AddEstimateViewModel(
            scope.get<UserManager>(),
            scope.get<EstimateDao>(),
            scope.get<InvoiceDao>(),
            scope.get<SchedulerProvider>(),
            scope.get<QuotaManager>()
        )
    }
}
