/*
 * Creates a ClientViewModel by resolving a client DAO, an invoice DAO, a scheduler provider and a
 * quota manager from the given Koin scope.
 */
package com.solrilin.invoicemaker.di

import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.features.client.ClientViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientViewModelDefinition : Function2<Scope, DefinitionParameters, ClientViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientViewModel {
        // Arguments are passed by position, so their order must follow the ClientViewModel
        // constructor's parameter order.
        return ClientViewModel(
            scope.get<ClientDao>(),
            scope.get<InvoiceDao>(),
            scope.get<SchedulerProvider>(),
            scope.get<QuotaManager>()
        )
    }
}
