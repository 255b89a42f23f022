package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.onboarding.businessinfo.info.BusinessInfoViewModel
import org.koin.core.definition.Definition

/**
 * No DAO is resolved here; only schedulers and userManager must be bound in Koin.
 */
internal val BusinessInfoViewModelDefinition: Definition<BusinessInfoViewModel> = {
    BusinessInfoViewModel(
        schedulers = get(),
        userManager = get(),
    )
}
