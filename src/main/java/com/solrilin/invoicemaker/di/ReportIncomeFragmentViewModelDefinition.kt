/*
 * Builds ReportIncomeFragmentViewModel for Koin; invoiceDao and schedulers come from the container
 * by type, so both need bindings.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.reportstatus.ReportIncomeFragmentViewModel
import org.koin.core.definition.Definition

internal val ReportIncomeFragmentViewModelDefinition: Definition<ReportIncomeFragmentViewModel> = {
    ReportIncomeFragmentViewModel(
        invoiceDao = get(),
        schedulers = get(),
    )
}
