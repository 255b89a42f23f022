/*
 * Creates an ItemViewModel from the Koin scope; unlike the add-item definition, quotaManager is
 * resolved here too.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.item.ItemViewModel
import org.koin.core.definition.Definition

internal val ItemViewModelDefinition: Definition<ItemViewModel> = {
    ItemViewModel(
        itemDao = get(),
        schedulers = get(),
        quotaManager = get(),
    )
}
