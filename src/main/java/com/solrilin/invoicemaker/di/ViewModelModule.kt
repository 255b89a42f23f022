package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.base_lib.utils.network.NoNetworkViewModel
import com.solrilin.invoicemaker.features.addclient.AddClientViewModel
import com.solrilin.invoicemaker.features.addestimate.AddEstimateViewModel
import com.solrilin.invoicemaker.features.addinvoice.AddInvoiceViewModel
import com.solrilin.invoicemaker.features.addinvoiceclient.InvoiceItemViewModel
import com.solrilin.invoicemaker.features.additem.AddItemViewModel
import com.solrilin.invoicemaker.features.bottomsheet.CurrencyViewModel
import com.solrilin.invoicemaker.features.buzdetail.BuzDetailViewModel
import com.solrilin.invoicemaker.features.client.ClientViewModel
import com.solrilin.invoicemaker.features.directstore.DirectStoreViewModel
import com.solrilin.invoicemaker.features.estimate.EstimateViewModel
import com.solrilin.invoicemaker.features.estimatenumber.EstimateNumberViewModel
import com.solrilin.invoicemaker.features.estimatestatus.EstimateStatusViewModel
import com.solrilin.invoicemaker.features.invoice.InvoiceViewModel
import com.solrilin.invoicemaker.features.invoiceclient.InvoiceClientViewModel
import com.solrilin.invoicemaker.features.invoicenumber.InvoiceNumberViewModel
import com.solrilin.invoicemaker.features.invoicephoto.InvoicePhotoViewModel
import com.solrilin.invoicemaker.features.invoicestatus.InvoiceStatusViewModel
import com.solrilin.invoicemaker.features.item.ItemViewModel
import com.solrilin.invoicemaker.features.main.MainViewModel
import com.solrilin.invoicemaker.features.onboarding.OnBoardingViewModel
import com.solrilin.invoicemaker.features.onboarding.businessinfo.BusinessViewModel
import com.solrilin.invoicemaker.features.onboarding.businessinfo.allset.AllSetViewModel
import com.solrilin.invoicemaker.features.onboarding.businessinfo.info.BusinessInfoViewModel
import com.solrilin.invoicemaker.features.onboarding.intro.IntroViewModel
import com.solrilin.invoicemaker.features.pdfviewer.PdfViewerViewModel
import com.solrilin.invoicemaker.features.report.ReportViewModel
import com.solrilin.invoicemaker.features.reportstatus.ReportEstimateFragmentViewModel
import com.solrilin.invoicemaker.features.reportstatus.ReportIncomeFragmentViewModel
import com.solrilin.invoicemaker.features.reportstatus.ReportInvoiceFragmentViewModel
import com.solrilin.invoicemaker.features.setting.SettingViewModel
import com.solrilin.invoicemaker.features.splash.SplashViewModel
import com.solrilin.invoicemaker.features.store.StoreViewModel
import com.solrilin.invoicemaker.features.tax.TaxViewModel
import com.solrilin.invoicemaker.features.terms.TermsViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin registry of screen ViewModels, keyed by type. Each viewModel<T> entry builds its object
 * through the matching factory and keeps it in the requesting ViewModelStoreOwner, so it survives
 * configuration changes and is cleared with that owner. This module must be loaded at Koin
 * start-up, or injecting any of these types fails at runtime.
 */
val viewModelModule = module {

    /**
     * ViewModel
     */
    viewModel<MainViewModel>(definition = mainViewModelFactory)

    // NoNetworkViewModel lives in base_lib but is bound here with the feature ViewModels, so
    // screens from both layers resolve it from this one module.
    viewModel<NoNetworkViewModel>(definition = noNetworkViewModelFactory)

    viewModel<SplashViewModel>(definition = splashViewModelFactory)

    viewModel<SettingViewModel>(definition = settingViewModelFactory)

    viewModel<StoreViewModel>(definition = storeViewModelFactory)

    viewModel<InvoiceViewModel>(definition = invoiceViewModelFactory)

    viewModel<EstimateViewModel>(definition = estimateViewModelFactory)

    viewModel<ClientViewModel>(definition = clientViewModelFactory)

    // Shared across screens as a single instance
    single<ReportViewModel>(definition = reportViewModelFactory)

    viewModel<InvoiceStatusViewModel>(definition = invoiceStatusViewModelFactory)

    viewModel<EstimateStatusViewModel>(definition = estimateStatusViewModelFactory)

    // These report screens get a fresh instance per ViewModelStoreOwner, unlike ReportViewModel
    // above. As a Koin single it is one object held by the container for the app's whole life: the
    // ViewModelStore never clears it, onCleared is not called when a screen goes away, and any
    // state it keeps carries over to every screen that injects it.
    viewModel<ReportInvoiceFragmentViewModel>(definition = reportInvoiceFragmentViewModelFactory)

    viewModel<ReportIncomeFragmentViewModel>(definition = reportIncomeFragmentViewModelFactory)

    viewModel<ReportEstimateFragmentViewModel>(definition = reportEstimateFragmentViewModelFactory)

    viewModel<ItemViewModel>(definition = itemViewModelFactory)

    viewModel<AddItemViewModel>(definition = addItemViewModelFactory)

    viewModel<AddClientViewModel>(definition = addClientViewModelFactory)

    viewModel<OnBoardingViewModel>(definition = onBoardingViewModelFactory)

    viewModel<BusinessInfoViewModel>(definition = businessInfoViewModelFactory)

    viewModel<BusinessViewModel>(definition = businessViewModelFactory)

    viewModel<AllSetViewModel>(definition = allSetViewModelFactory)

    viewModel<BuzDetailViewModel>(definition = buzDetailViewModelFactory)

    viewModel<AddInvoiceViewModel>(definition = addInvoiceViewModelFactory)

    viewModel<InvoiceNumberViewModel>(definition = invoiceNumberViewModelFactory)

    viewModel<TermsViewModel>(definition = termsViewModelFactory)

    viewModel<InvoiceClientViewModel>(definition = invoiceClientViewModelFactory)

    viewModel<TaxViewModel>(definition = taxViewModelFactory)

    viewModel<InvoiceItemViewModel>(definition = invoiceItemViewModelFactory)

    viewModel<InvoicePhotoViewModel>(definition = invoicePhotoViewModelFactory)

    viewModel<PdfViewerViewModel>(definition = pdfViewerViewModelFactory)

    viewModel<DirectStoreViewModel>(definition = directStoreViewModelFactory)

    viewModel<IntroViewModel>(definition = introViewModelFactory)

    viewModel<AddEstimateViewModel>(definition = addEstimateViewModelFactory)

    viewModel<EstimateNumberViewModel>(definition = estimateNumberViewModelFactory)

    // Like the others, a screen that asks for this type gets its own instance; two screens see the
    // same object only when they share a ViewModelStoreOwner.
    viewModel<CurrencyViewModel>(definition = currencyViewModelFactory)
}
