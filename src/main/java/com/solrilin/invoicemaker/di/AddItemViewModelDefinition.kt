package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.additem.AddItemViewModel
import org.koin.core.definition.Definition

/**
 * Only itemDao and schedulers are injected here; quotaManager is not resolved.
 */
internal val AddItemViewModelDefinition: Definition<AddItemViewModel> = {
    AddItemViewModel(
        itemDao = get(),
        schedulers = get(),
    )
}
