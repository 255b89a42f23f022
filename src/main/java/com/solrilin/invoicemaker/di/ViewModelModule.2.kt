package com.solrilin.invoicemaker.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves each get() lazily when a screen first asks for its view model, so a missing
 * binding fails at that moment, not at module load.
 */
val viewModelModule = module {

    viewModel(definition = MainViewModelDefinition)

    viewModel(definition = AddItemViewModelDefinition)

    viewModel(definition = OnBoardingViewModelDefinition)

    viewModel(definition = BusinessInfoViewModelDefinition)
    viewModel(definition = AddClientViewModelDefinition)

    viewModel(definition = InvoiceStatusViewModelDefinition)
    viewModel(definition = EstimateStatusViewModelDefinition)
    viewModel(definition = ItemViewModelDefinition)

    viewModel(definition = ReportInvoiceFragmentViewModelDefinition)
    viewModel(definition = ReportEstimateFragmentViewModelDefinition)
    viewModel(definition = ReportIncomeFragmentViewModelDefinition)
}
