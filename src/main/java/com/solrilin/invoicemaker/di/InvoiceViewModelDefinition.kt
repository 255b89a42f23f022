/*
 * Builds an InvoiceViewModel from the invoice DAO, scheduler provider and quota manager held in
 * the supplied Koin scope.
 */
package com.solrilin.invoicemaker.di

import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.features.invoice.InvoiceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoiceViewModelDefinition : Function2<Scope, DefinitionParameters, InvoiceViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvoiceViewModel {
        // Dependencies are resolved on every call rather than once, so each view model gets
        // whatever the scope yields at that moment.
        return InvoiceViewModel(
            scope.get<InvoiceDao>(),
            scope.get<SchedulerProvider>(),
            scope.get<QuotaManager>()
        )
    }
}
