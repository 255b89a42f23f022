/*
 * Base activity for a direct-store purchase screen. It reads tracking values from the launching
 * intent, logs an impression, and passes the subclass's adapter, list and billing manager to a
 * DirectStoreManager. That manager's purchase and SKU-list updates are forwarded to the subclass's
 * handle hooks. Callers build the intent with setupTracking so that the four extras match what
 * loadIntentParams reads. A close event with the same condition and extra info is logged in
 * onDestroy, and buy starts purchases through the billing manager.
 */
package co.solvaza.library.views.directStore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DirectStoreManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.DsCloseEvent
import co.solvaza.library.objects.DsImpEvent
import co.solvaza.library.objects.OpenDsWithCorrectRemoteConfig
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.CommonBaseActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.util.HashMap
import okhttp3.internal.toImmutableMap

/**
 * Intent params : KEY_AT_LAUNCH - opened at launch
 * KEY_IS_AUTO_SHOW - shown automatically
 * KEY_DS_CONDITION - DS condition
 * KEY_EXTRA_INFO - extra tracking info
 */
abstract class CommonDirectStoreActivity<T>(
    clazz: Class<T>
) : CommonBaseActivity<T>(clazz) where T : ViewBinding {
    /**
     * Passed to DirectStoreManager as its testing flag.
     */
    abstract fun getIsTestingDirectStore(): Boolean
    abstract val directStoreAdapter: BaseDirectStoreAdapter<*>?
    abstract val listView: RecyclerView?
    abstract val billingManager: BillingClientManager

    /**
     * Lazy, so it is first built in onCreate, once the activity can serve as a context.
     */
    val baseSharePreference by lazy {
        BaseSharePreference(this@CommonDirectStoreActivity)
    }

    abstract fun handleOnPurchaseUpdated(purchaseList: List<Purchase>)
    abstract fun handleOnSkuListUpdate(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>)

    private var isAtLaunch: Boolean? = null
    private var isAutoShow: Boolean = false
    private var dsCondition: String? = null
    private var extraInfo: Map<String, String> = emptyMap()

    val directStoreName: String get() = javaClass.simpleName ?: ""

    @SuppressWarnings("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentParams()
        // loadIntentParams has just set isAtLaunch from a defaulted extra, so it is never null
        // here; the event records whether remote config had loaded.
        if (isAtLaunch == true) logEventTracking(OpenDsWithCorrectRemoteConfig(baseSharePreference.isRemoteConfigLoaded))
        logDsImpEvent()

        // Without an adapter, no DirectStoreManager is created or started, so the handle hooks are
        // never called.
        directStoreAdapter?.let { adapter ->
            object : DirectStoreManager(
                this@CommonDirectStoreActivity,
                billingManager,
                adapter,
                getIsTestingDirectStore(),
                true,
                listView?.apply { this.isNestedScrollingEnabled = false },
                this@CommonDirectStoreActivity.javaClass.simpleName,
                directStoreName,
                this@CommonDirectStoreActivity.isAutoShow,
                dsCondition ?: "",
                extraInfo
            ) {
                // Both overrides forward the manager's callbacks to the subclass's abstract hooks.
                override fun onPurchaseUpdated(purchaseList: List<Purchase>) {
                    handleOnPurchaseUpdated(purchaseList)
                }

                override fun onSkuListUpdate(fullSkuDetails: List<SkuInfo>, showingSkuDetails: List<SkuInfo>) {
                    handleOnSkuListUpdate(fullSkuDetails, showingSkuDetails)
                }
            }.start()
        }
    }

    private fun loadIntentParams() {
        // Missing boolean extras default to false; a missing condition leaves dsCondition null,
        // which turns off both impression and close logging.
        isAtLaunch = intent.getBooleanExtra(KEY_AT_LAUNCH, false)
        isAutoShow = intent.getBooleanExtra(KEY_IS_AUTO_SHOW, false)
        dsCondition = intent.getStringExtra(KEY_DS_CONDITION)
        // A missing extra, or one that is not a HashMap, leaves extraInfo empty.
        val extra = intent?.extras?.get(KEY_EXTRA_INFO) as? HashMap<String, String>
        extraInfo = extra?.toImmutableMap() ?: emptyMap()
    }

    /**
     * Both link openers call the vibrator extension after opening the URL.
     */
    fun openPolicyURL() {
        this.openUrlBrowser(PRIVACY_POLICY, "Open Privacy Policy")
        this.vibrator()
    }

    fun openTermAndConditionsURL() {
        this.openUrlBrowser(TERM_AND_CONDITIONS, "Open Term And Conditions")
        this.vibrator()
    }

    fun buy(skuDetails: AugmentedSkuDetails) {
        // For subscriptions, oldSku is the first sku of the first auto-renewing purchase. For
        // example, with purchases A (not renewing) and B (renewing, skus s1 and s2), oldSku is s1.
        // For non-subscriptions, or with no renewing purchase or no purchase list, it is null.
        val oldSku = if (skuDetails.skuDetails.type == BillingClient.SkuType.SUBS) {
            val currentPurchasedList = billingManager.purchases.value
            currentPurchasedList?.firstOrNull { it.isAutoRenewing }?.skus?.firstOrNull()
        } else null

        billingManager.buy(this@CommonDirectStoreActivity, skuDetails, oldSku)
    }

    override fun onDestroy() {
        // Logged before super.onDestroy, with the same dsCondition and extraInfo as the impression
        // event.
        logDsCloseEvent()
        super.onDestroy()
    }

    private fun logDsImpEvent() {
        // Both events are logged and tracked only when the intent carried a condition.
        dsCondition?.let {
            DsImpEvent(it, extraInfo).apply {
                this.toString().showLog()
                logEventTracking(this)
            }
        }
    }

    private fun logDsCloseEvent() {
        dsCondition?.let {
            DsCloseEvent(it, extraInfo).apply {
                this.toString().showLog()
                logEventTracking(this)
            }
        }
    }

    companion object {
        const val KEY_AT_LAUNCH = "KEY_AT_LAUNCH"
        const val KEY_IS_AUTO_SHOW = "KEY_IS_AUTO_SHOW"
        const val KEY_DS_CONDITION = "KEY_DS_CONDITION"
        const val KEY_EXTRA_INFO = "KEY_EXTRA_INFO"

        /**
         * Builds a new intent for destClass that holds the four extras loadIntentParams reads;
         * extraInfo is put as a HashMap, which matches the cast made there.
         */
        fun setupTracking(context: Context, destClass: Class<*>, isAtLaunch: Boolean, isAutoShow: Boolean, dsCondition: String, extraInfo: HashMap<String, String> = hashMapOf()) : Intent {
            return Intent(context, destClass).also {
                it.putExtra(KEY_AT_LAUNCH, isAtLaunch)
                it.putExtra(KEY_IS_AUTO_SHOW, isAutoShow)
                it.putExtra(KEY_DS_CONDITION, dsCondition)
                it.putExtra(KEY_EXTRA_INFO, extraInfo)
            }
        }

        /**
         * Fills an existing intent with the same extras and returns it; flow is stored under
         * KEY_DS_CONDITION.
         */
        fun Intent.setupTracking(isAtLaunch: Boolean, isAutoShow: Boolean, flow: String, extraInfo: HashMap<String, String> = hashMapOf()) : Intent {
            return this.also {
                it.putExtra(KEY_AT_LAUNCH, isAtLaunch)
                it.putExtra(KEY_IS_AUTO_SHOW, isAutoShow)
                it.putExtra(KEY_DS_CONDITION, flow)
                it.putExtra(KEY_EXTRA_INFO, extraInfo)
            }
        }
    }
}
