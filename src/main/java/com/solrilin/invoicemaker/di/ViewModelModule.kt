/*
 * Registers each screen's ViewModel with Koin so Android screens can obtain them through the
 * container. The single module value holds one viewModel entry per type, and each entry hands Koin
 * a definition that builds the instance on demand. Koin calls that definition only when a
 * ViewModelStoreOwner asks for the type and has no instance stored yet. Nothing here holds state
 * of its own, and the module has no effect until it is loaded into a started Koin application.
 */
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

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Entry order carries no meaning, because Koin resolves each type lazily at injection time, so a
 * definition may depend on types registered later here or in another loaded module. Each ViewModel
 * type is listed once, so a lookup by type has exactly one candidate.
 */
val viewModelModule = module {

    /**
     * ViewModel
     */
    viewModel<MainViewModel>(definition = MainViewModelDefinition)

    // Unlike the other entries, this type comes from the shared base_lib network utilities package
    // rather than a features package, but it is scoped the same way.
    viewModel<NoNetworkViewModel>(definition = NoNetworkViewModelDefinition)

    viewModel<SplashViewModel>(definition = SplashViewModelDefinition)

    viewModel<SettingViewModel>(definition = SettingViewModelDefinition)

    viewModel<StoreViewModel>(definition = StoreViewModelDefinition)

    // As with every viewModel entry, an instance created for an owner survives configuration
    // changes because it lives in that owner's ViewModelStore. A second request from the same
    // owner returns the stored instance instead of calling the definition again.
    viewModel<InvoiceViewModel>(definition = InvoiceViewModelDefinition)

    viewModel<EstimateViewModel>(definition = EstimateViewModelDefinition)

    viewModel<ClientViewModel>(definition = ClientViewModelDefinition)

    // Shared across screens only when they use the same ViewModelStoreOwner
    viewModel<ReportViewModel>(definition = ReportViewModelDefinition)

    viewModel<InvoiceStatusViewModel>(definition = InvoiceStatusViewModelDefinition)

    viewModel<EstimateStatusViewModel>(definition = EstimateStatusViewModelDefinition)

    // These report screens get a fresh instance per ViewModelStoreOwner, like ReportViewModel
    // above. A Koin single would be one object held by the container for the app's whole life: the
    // ViewModelStore never clears it, onCleared is not called when a screen goes away, and any
    // state it keeps carries over to every screen that injects it.
    viewModel<ReportInvoiceFragmentViewModel>(definition = ReportInvoiceFragmentViewModelDefinition)

    viewModel<ReportIncomeFragmentViewModel>(definition = ReportIncomeFragmentViewModelDefinition)

    viewModel<ReportEstimateFragmentViewModel>(definition = ReportEstimateFragmentViewModelDefinition)

    viewModel<ItemViewModel>(definition = ItemViewModelDefinition)

    viewModel<AddItemViewModel>(definition = AddItemViewModelDefinition)

    viewModel<AddClientViewModel>(definition = AddClientViewModelDefinition)

    // When the owning screen finishes for good, its ViewModelStore is cleared and onCleared runs
    // on the instance. Koin keeps no reference of its own, so the next request builds a new one.
    viewModel<OnBoardingViewModel>(definition = OnBoardingViewModelDefinition)

    viewModel<BusinessInfoViewModel>(definition = BusinessInfoViewModelDefinition)

    viewModel<BusinessViewModel>(definition = BusinessViewModelDefinition)

    viewModel<AllSetViewModel>(definition = AllSetViewModelDefinition)

    viewModel<BuzDetailViewModel>(definition = BuzDetailViewModelDefinition)

    viewModel<AddInvoiceViewModel>(definition = AddInvoiceViewModelDefinition)

    viewModel<InvoiceNumberViewModel>(definition = InvoiceNumberViewModelDefinition)

    viewModel<TermsViewModel>(definition = TermsViewModelDefinition)

    viewModel<InvoiceClientViewModel>(definition = InvoiceClientViewModelDefinition)

    viewModel<TaxViewModel>(definition = TaxViewModelDefinition)

    viewModel<InvoiceItemViewModel>(definition = InvoiceItemViewModelDefinition)

    viewModel<InvoicePhotoViewModel>(definition = InvoicePhotoViewModelDefinition)

    viewModel<PdfViewerViewModel>(definition = PdfViewerViewModelDefinition)

    viewModel<DirectStoreViewModel>(definition = DirectStoreViewModelDefinition)

    viewModel<IntroViewModel>(definition = IntroViewModelDefinition)

    viewModel<AddEstimateViewModel>(definition = AddEstimateViewModelDefinition)

    viewModel<EstimateNumberViewModel>(definition = EstimateNumberViewModelDefinition)

    // This is the last entry. A new screen needs its ViewModel imported, a matching definition
    // value in this package, and a viewModel line in this block. Without all three, requesting the
    // type fails with a Koin resolution error at runtime rather than at compile time.
    viewModel<CurrencyViewModel>(definition = CurrencyViewModelDefinition)
}
