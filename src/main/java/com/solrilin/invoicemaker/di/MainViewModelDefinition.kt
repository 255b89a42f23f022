/*
 * Wires MainViewModel with four services resolved from the container; clientRatingManager must
 * also be bound in Koin before this lambda runs.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.main.MainViewModel
import org.koin.core.definition.Definition

internal val MainViewModelDefinition: Definition<MainViewModel> = {
    MainViewModel(
        quotaManager = get(),
        schedulers = get(),
        userManager = get(),
        clientRatingManager = get()
    )
}
