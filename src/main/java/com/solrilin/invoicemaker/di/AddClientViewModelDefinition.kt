package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.addclient.AddClientViewModel
import org.koin.core.definition.Definition

/**
 * Each get() resolves by type, so clientDao, schedulers and userManager must be bound.
 */
internal val AddClientViewModelDefinition: Definition<AddClientViewModel> = {
    AddClientViewModel(
        clientDao = get(),
        schedulers = get(),
        userManager = get(),
    )
}
