/*
 * Sets up the app's shared startup as an abstract Application: event tracking, billing, referrer
 * lookup and remote config. Subclasses supply the config defaults, the JSON product configs, the
 * managers and the hooks. onCreate publishes the instance, starts tracking and billing, and sets
 * the app version before reloading remote config. The reload callback logs first-open once, pushes
 * the merged product ids to billing, calls the subclass hook and posts an RxBus event.
 */
package co.solvaza.library.views

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import co.solvaza.library.R
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getPackageInfo
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DefaultRemoteConfigValues
import co.solvaza.library.managers.OnRemoteConfigLoaded
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.managers.RemoteConfigManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.setCurrentAppVersion
import co.solvaza.library.managers.setUserSegmentName
import co.solvaza.library.objects.DeviceTypeTracking
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.objects.VulcanFirstOpenTracking
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

abstract class BaseApplication : Application() {
    /**
     * Lazy, so it is built on first use, after the Application exists.
     */
    val baseSharePreference: BaseSharePreference by lazy {
        BaseSharePreference(this)
    }

    companion object {
        lateinit var instance: BaseApplication
    }

    abstract fun allowLoggingEventTracking(): Boolean

    abstract val remoteConfigList: List<MyPair<String, Any?>>

    abstract fun remoteConfigFetched(
        loadFromPreviousVersion: Boolean, configUpdated: Boolean, fetchSuccess: Boolean
    )

    abstract val referrerManager: ReferrerManager

    abstract val billingManager: BillingClientManager

    abstract val directStoreJsonConfig: String

    abstract val iapItemJsonConfig: String

    abstract fun applyTestVersion(): Boolean

    override fun onCreate() {
        // Set first so the lateinit field is initialized before the calls below run; reading it
        // earlier throws UninitializedPropertyAccessException.
        instance = this

        BaseEventTrackingManager.init(this, Firebase.analytics, null, allowLoggingEventTracking())

        this.billingManager.start()
        this.referrerManager.getReferrerInfo()

        // Test builds report "0"; a missing package info or versionName yields "".
        val version = if (this.applyTestVersion()) {
            "0"
        } else {
            this.getPackageInfo()?.versionName.orEmpty()
        }
        setCurrentAppVersion(version)

        RemoteConfigManager.run {
            reloadConfig(
                Firebase.remoteConfig,
                this@BaseApplication.remoteConfigList + DefaultRemoteConfigValues.USER_SEGMENT_NAME
            ) { loadFromPreviousVersion, configUpdated, fetchSuccess ->
                if (fetchSuccess) {
                    baseSharePreference.setRemoteConfigLoaded(true)
                    setUserSegmentName(DefaultRemoteConfigValues.USER_SEGMENT_NAME.second.convert<String>())

                    // First-open events are logged only once per install
                    val isLoggedFirstOpen =
                        this@BaseApplication.baseSharePreference.getData("LOG_FIRST_OPEN", false)
                    // The flag is stored only after both events are logged, and only on a
                    // successful fetch, so a failed fetch defers first-open logging.
                    if (!isLoggedFirstOpen) {
                        "Logging first_open".showLog()
                        logEventTracking(DeviceTypeTracking(isTablet = resources.getBoolean(R.bool.is_tablet)))
                        logEventTracking(VulcanFirstOpenTracking())
                        this@BaseApplication.baseSharePreference.storeData("LOG_FIRST_OPEN", true)
                    }
                }

                // Runs whether or not the fetch succeeded; ids from both JSON configs are merged
                // and deduplicated, e.g. ["a","b"] + ["b"] gives ["a","b"].
                val configList = StoreConfigItem.getStoreConfigList(this@BaseApplication.directStoreJsonConfig)
                val productList = configList.flatMap { it.items }
                val configList2 = IAPItem.getConfigList(this@BaseApplication.iapItemJsonConfig)
                val productList2 = configList2.map { it.item }
                this@BaseApplication.billingManager.updateSkuList(
                    (productList + productList2).distinct()
                )

                // The subclass hook sees the updated SKU list; configUpdated reaches only the
                // hook, not the bus event.
                remoteConfigFetched(loadFromPreviousVersion, configUpdated, fetchSuccess)

                RxBus.post(OnRemoteConfigLoaded(loadFromPreviousVersion, fetchSuccess))
            }
        }

        // super.onCreate is called only after all setup above.
        super.onCreate()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed after super.attachBaseContext, since the base context must be attached first.
        MultiDex.install(this)
    }
}
