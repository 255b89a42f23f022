/*
 * Builds ReportEstimateFragmentViewModel for Koin from estimateDao and schedulers, each resolved
 * by type; no quotaManager is passed to it.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.reportstatus.ReportEstimateFragmentViewModel
import org.koin.core.definition.Definition

internal val ReportEstimateFragmentViewModelDefinition: Definition<ReportEstimateFragmentViewModel> = {
    ReportEstimateFragmentViewModel(
        estimateDao = get(),
        schedulers = get(),
    )
}
