/*
 * Creates a ReportViewModel from a client DAO, scheduler provider and quota manager resolved in
 * the given Koin scope.
 */
package com.solrilin.invoicemaker.di

import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.features.report.ReportViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportViewModelDefinition : Function2<Scope, DefinitionParameters, ReportViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportViewModel {
        // The three lookups run inline and left to right. The first type with no definition in the
        // scope throws, and no view model is returned.
        return ReportViewModel(scope.get<ClientDao>(), scope.get<SchedulerProvider>(), scope.get<QuotaManager>())
    }
}
