/*
 * Creates OnBoardingViewModel with only userManager resolved from Koin; no schedulers or DAO are
 * needed.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.onboarding.OnBoardingViewModel
import org.koin.core.definition.Definition

internal val OnBoardingViewModelDefinition: Definition<OnBoardingViewModel> = {
    OnBoardingViewModel(userManager = get())
}
