/*
 * Supplies Koin with a lambda that builds InvoiceStatusViewModel; a missing binding for
 * invoiceDao, schedulers or quotaManager makes resolution fail when it runs.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.invoicestatus.InvoiceStatusViewModel
import org.koin.core.definition.Definition

internal val InvoiceStatusViewModelDefinition: Definition<InvoiceStatusViewModel> = {
    InvoiceStatusViewModel(
        invoiceDao = get(),
        schedulers = get(),
        quotaManager = get(),
    )
}
