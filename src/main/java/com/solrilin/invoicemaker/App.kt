/*
 * Application class that sets up logging, Koin dependency injection and Firebase when the process
 * starts, and gives the base application its billing, referrer and remote-config hooks. The
 * managers are Koin `inject()` delegates, so each one is resolved lazily on first access and needs
 * startKoin in onCreate to have run first. init is a separate, run-once step that installs the Rx
 * error handler, observes the process lifecycle, registers the activity tracker and starts ads.
 * Until init runs, currentActivity stays null. When remote config arrives, remoteConfigFetched
 * copies the fetched values into the billing SKU list, the quota limits and the rating threshold.
 */
package com.solrilin.invoicemaker

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication

import com.google.firebase.FirebaseApp

import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.di.databaseModule
import com.solrilin.invoicemaker.di.networkModule
import com.solrilin.invoicemaker.di.repositoryModule
import com.solrilin.invoicemaker.di.useCaseModule
import com.solrilin.invoicemaker.di.utilityModule
import com.solrilin.invoicemaker.di.viewModelModule
import com.solrilin.invoicemaker.manager.UserManager

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import rxdogtag2.RxDogTag

import timber.log.Timber

import unnamed.BuildOption

class App : BaseApplication(), LifecycleObserver {

    /**
     * Guards init so observers and callbacks are registered once; registering them twice would
     * deliver every lifecycle callback twice.
     */
    private var isInit: Boolean = false
    private val billingClientManager: BillingClientManager by inject()
    /**
     * Created eagerly rather than injected, so the companion's currentActivity can read it whether
     * or not init has registered it.
     */
    private val activityLifecycleCallbacks = ActivityLifecycleCallbacks()
    private val referrer: ReferrerManager by inject()
    private val userManager: UserManager by inject()
    private val adsManager: AdsManager by inject()
    private val quotaManager: QuotaManager by inject()
    private val ratingManager: ClientRatingManager by inject()
    companion object {
        val instance: BaseApplication get() = BaseApplication.instance

        fun applicationContext(): Context = BaseApplication.instance.applicationContext

        /**
         * Get current activity
         * @return current activity
         */
        val currentActivity: Activity?
            get() {
                // Gives null when the base instance is not an App, and also when init never
                // registered the callbacks.
                val instance = instance
                return if (instance is App)
                    instance.activityLifecycleCallbacks.currentActivity
                else
                    null
            }
    }

    override fun allowLoggingEventTracking(): Boolean {
        return BuildOption.LOG_EVENT_TRACKING
    }

    override val billingManager: BillingClientManager
        get() = this.billingClientManager

    override val referrerManager: ReferrerManager
        get() = this.referrer

    /**
     * The fetched values are read back in remoteConfigFetched through each pair's second.
     */
    override val remoteConfigList: List<MyPair<String, Any?>>
        get() = listOf(
            RemoteConfigValues.ITEM_STORE_CONFIG,
            RemoteConfigValues.STORE_CONFIG,
            RemoteConfigValues.USER_SEGMENT_NAME,
            RemoteConfigValues.ADD_INVOICE_THRESHOLD,
            RemoteConfigValues.ADD_ESTIMATE_THRESHOLD,
            RemoteConfigValues.SAVE_INVOICE_RATING_THRESHOLD,
            RemoteConfigValues.DS_VERSION,
        )

    override fun applyTestVersion(): Boolean {
        return BuildOption.APPLY_TEST_VERSION
    }

    /**
     * String interpolation turns a null second into the text "null" instead of throwing.
     */
    override val iapItemJsonConfig: String
        get() = "${RemoteConfigValues.ITEM_STORE_CONFIG.second}"

    override val directStoreJsonConfig: String
        get() = "${RemoteConfigValues.STORE_CONFIG.second}"

    override fun remoteConfigFetched(
        loadFromPreviousVersion: Boolean,
        configUpdated: Boolean,
        fetchSuccess: Boolean
    ) {
        // Gathers the product ids from every store config entry; distinct drops ids shared between
        // entries, so [a,b] and [b,c] give [a,b,c].
        val itemList = StoreConfigItem.getStoreConfigList(RemoteConfigValues.STORE_CONFIG.second.toString())
        val list = mutableListOf<String>()
        itemList.forEach {
            list.addAll(it.items)
        }
        this.billingClientManager.updateSkuList(list.distinct())
        // The safe cast skips a missing or non-Long value, which leaves the existing limit in
        // place; toInt keeps only the low 32 bits of larger numbers.
        val addInvoiceLimit = RemoteConfigValues.ADD_INVOICE_THRESHOLD.second as? Long
        addInvoiceLimit?.let {
            quotaManager.updateQuotaLimit(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first, it.toInt())
        }

        val addEstimateLimit = RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.second as? Long
        addEstimateLimit?.let {
            quotaManager.updateQuotaLimit(RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first, it.toInt())
        }

        val showReportFilterLimit = RemoteConfigValues.SHOW_REPORT_FILTER_THRESHOLD.second as? Long
        showReportFilterLimit?.let {
            quotaManager.updateQuotaLimit(RemoteConfigValues.SHOW_REPORT_FILTER_THRESHOLD.first, it.toInt())
        }

        val markInvoiceLimit = RemoteConfigValues.MARK_INVOICE_THRESHOLD.second as? Long
        markInvoiceLimit?.let {
            quotaManager.updateQuotaLimit(RemoteConfigValues.MARK_INVOICE_THRESHOLD.first, it.toInt())
        }

        val ratingThreshold = RemoteConfigValues.SAVE_INVOICE_RATING_THRESHOLD.second as? Long
        ratingThreshold?.let {
            ratingManager.updateRatingThreshold(RemoteConfigValues.SAVE_INVOICE_RATING_THRESHOLD.first, it.toInt())
        }
    }

    /**
     * Timber is planted first so later setup can log. Koin starts before super.onCreate so that
     * any injected manager the base class reads can resolve.
     */
    override fun onCreate() {
        initTimber()
        initKoin()
        // FirebaseInitProvider does this before onCreate where the host runs manifest providers;
        // a second call returns the app already there.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    private fun initKoin() {
        startKoin {
            androidContext(applicationContext)
            modules(
                networkModule,
                databaseModule,
                repositoryModule,
                viewModelModule,
                useCaseModule,
                utilityModule
            )
        }
    }

    /**
     * This add error handling feature for Rx action
     *
     */
    private fun handleRxError() {
        RxDogTag.install()
        // Errors that reach no subscriber come here and are logged instead of going to the
        // thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler {
            Timber.e(it)
        }

    }

    /**
     * Plants the debug logging tree
     *
     */
    private fun initTimber() {
        Timber.plant(Timber.DebugTree())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads the secondary dex files before onCreate so that classes stored in them can be
        // loaded.
        MultiDex.install(this)
    }

    /**
     * Handle event when lifecycle destroy
     *
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onAppDestroyed() {
        // Runs only while this object observes the process lifecycle, which init sets up.
        billingClientManager.stop()
        userManager.clear()
    }

    fun init() {
        if (!this.isInit) {
            handleRxError()
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
            adsManager.init()
        }
        // Assigned outside the if, so it is written on every call; only the first call does the
        // setup.
        this.isInit = true
    }

}
