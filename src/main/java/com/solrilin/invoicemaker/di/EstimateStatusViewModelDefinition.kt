/*
 * Koin definition that creates an EstimateStatusViewModel each time the lambda runs, taking its
 * DAO, schedulers and quotaManager from the container.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.estimatestatus.EstimateStatusViewModel
import org.koin.core.definition.Definition

internal val EstimateStatusViewModelDefinition: Definition<EstimateStatusViewModel> = {
    EstimateStatusViewModel(
        estimateDao = get(),
        schedulers = get(),
        quotaManager = get(),
    )
}
