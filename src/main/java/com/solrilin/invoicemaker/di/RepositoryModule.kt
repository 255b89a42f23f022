/*
 * Declares the Koin module that builds the app's managers for ads, billing, currency, quotas,
 * translation, referrers, users and ratings. Each entry is resolved lazily on first request, and
 * entries using get() take their dependencies from other declarations in the Koin graph. The quota
 * entry wires a callback that sends the user to a store screen chosen by which feature hit its
 * limit.
 */
package com.solrilin.invoicemaker.di

import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.RatingEventInfo
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.managers.RxBus
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.data.repository.TranslateRepository
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.manager.UserManager
import com.solrilin.invoicemaker.utils.CurrencyManager
import com.solrilin.invoicemaker.utils.DirectStoreUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import timber.log.Timber
import unnamed.BuildOption
import java.util.Locale

val repositoryModule = module {
    // A single entry builds one shared instance, on the first request only, and reuses it
    // afterwards.
    single {
        val context = App.instance

        val isShowAds = BuildOption.SHOW_ADS
        val isUseTestAds = BuildOption.TESTING_ADS
        // androidContext() throws unless Koin was started with an Android context, so the ad unit
        // ids depend on that startup setup.
        val interstitialUnitId = androidContext().getString(R.string.interstitial_ads_id)
        val bannerUnitId = androidContext().getString(R.string.banner_ads_id)
        val openAppUnitId = androidContext().getString(R.string.open_app_ads_id)

        AdsManager(
            context = context,
            isShowAds = isShowAds,
            isTesting = isUseTestAds,
            interstitialUnitId = interstitialUnitId,
            bannerId = bannerUnitId,
            openAppAdsId = openAppUnitId
        )
    }

    single {
        BillingClientManager(App.instance)
    }

    single {
        CurrencyManager(get(), get())
    }

    single {
        // Resolved here but not handed to QuotaManager
        val adsManager = get<AdsManager>()
        val storage = get<IStorage>()

        // QuotaManager calls this with the key of the feature that ran out; it posts
        // InvoiceComplete on RxBus before opening the store screen.
        val onLimitReached: (String) -> Unit = { feature ->
            Timber.d("Quota reached: $feature")
            RxBus.post(InvoiceComplete)
            val screenName = when {
                // The keys are the first element of each RemoteConfigValues pair, so adding and
                // marking invoices both give "invoice", and any key not listed here gives "limit".
                feature == RemoteConfigValues.ADD_INVOICE_THRESHOLD.first ||
                        feature == RemoteConfigValues.MARK_INVOICE_THRESHOLD.first -> {
                    ScreenType.INVOICE.name.lowercase(Locale.getDefault())
                }

                feature == RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first -> {
                    ScreenType.ESTIMATE.name.lowercase(Locale.getDefault())
                }

                feature == RemoteConfigValues.SHOW_REPORT_FILTER_THRESHOLD.first -> {
                    ScreenType.REPORT.name.lowercase(Locale.getDefault())
                }

                else -> {
                    "limit"
                }
            }

            DirectStoreUtils.start(
                context = App.applicationContext(),
                isAtLaunch = false,
                isAutoShow = false,
                dsCondition = screenName,
                isNewTask = true
            )
        }

        // BuildOption.QUOTA_LIMIT and an empty list are passed positionally, so their meaning
        // depends on QuotaManager's parameter order.
        QuotaManager(App.instance, BuildOption.QUOTA_LIMIT, emptyList(), onLimitReached)
    }

    // A factory entry builds a new TranslateRepository on every injection instead of sharing one.
    factory {
        TranslateRepository(get(), get(), get())
    }

    single {
        ReferrerManager(App.instance, Firebase.analytics)
    }

    single {
        UserManager(get(), get(), get())
    }

    single {
        // Registers one rating event, keyed by the save-invoice threshold, with an event count of
        // 1.
        ClientRatingManager(
            App.instance, listOf(
                RatingEventInfo(
                    eventKey = RemoteConfigValues.SAVE_INVOICE_RATING_THRESHOLD.first,
                    eventCount = 1
                )
            )
        )
    }
}
