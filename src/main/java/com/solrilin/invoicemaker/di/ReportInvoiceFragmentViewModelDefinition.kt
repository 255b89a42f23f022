/*
 * Koin lambda producing a ReportInvoiceFragmentViewModel with invoiceDao and schedulers, the same
 * two named arguments the income report definition resolves.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.reportstatus.ReportInvoiceFragmentViewModel
import org.koin.core.definition.Definition

internal val ReportInvoiceFragmentViewModelDefinition: Definition<ReportInvoiceFragmentViewModel> = {
    ReportInvoiceFragmentViewModel(
        invoiceDao = get(),
        schedulers = get(),
    )
}
