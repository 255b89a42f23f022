/*
 * Shows a store screen of purchasable items, selects a default item when the item list first
 * arrives, and on the next button either starts a purchase or asks the billing manager for the
 * store intent of an item already subscribed to. The companion start() packs the origin screen and
 * tracking values into the intent. onCreate reads the tracking values back into fields, and the
 * item click handler set in onResume uses them. The origin screen extra is read again on close,
 * back and purchase; when it is SPLASH or ON_BOARDING, all three paths start MainActivity before
 * the screen finishes.
 */
package com.solrilin.invoicemaker.features.directstore

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.management.DirectStoreEventType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ActivityDirectStore3Binding
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import okhttp3.internal.toImmutableMap
import org.koin.android.ext.android.get
import unnamed.BuildOption

class DirectStoreActivity : CommonDirectStoreActivity<ActivityDirectStore3Binding>(
    ActivityDirectStore3Binding::class.java
) {
    /**
     * These three fields are filled by loadIntentParams in onCreate and passed to billing tracking
     * each time an item is clicked.
     */
    private var isAutoShow: Boolean = false
    private var dsCondition: String? = null
    private var extraInfo: Map<String, String> = mapOf()

    /**
     * Resolved from Koin on first access; NONE skips locking, so it must only be read from one
     * thread.
     */
    private val billingClientManager: BillingClientManager by lazy(LazyThreadSafetyMode.NONE) {
        get<BillingClientManager>()
    }

    override val billingManager: BillingClientManager get() = billingClientManager

    private val storeAdapter: DirectStoreAdapter by lazy {
        DirectStoreAdapter()
    }

    /**
     * The view is looked up on every read and is null if the bound layout has no view with this
     * id.
     */
    override val listView: RecyclerView?
        get() = findViewById(R.id.rvDirectProduct)

    override val directStoreAdapter: BaseDirectStoreAdapter<*>
        get() = storeAdapter

    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding.ivClose.setOnSingleClickListener {
            // The screen is null when the extra is missing or is not a ScreenType; then no close
            // event is logged and the screen just finishes.
            val screen = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
            if (screen != null) {
                when (screen) {
                    ScreenType.SPLASH, ScreenType.ON_BOARDING -> {
                        MainActivity.start(this)
                    }
                    else -> {}
                }
                logDirectStoreEvent(DirectStoreEventType.DS_CLOSE, screen)
            }
            finish()
        }

        viewbinding.btnNext.setOnSingleClickListener {
            // The purchase attempt runs only if an item is selected, but DS_IMP is still logged
            // whenever the origin screen is known.
            vibrator()
            selectedItem?.let { it1 -> onSkuInfoItemClick(it1) }

            val screen = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
            if (screen != null) {
                logDirectStoreEvent(DirectStoreEventType.DS_IMP, screen)
            }
        }
    }

    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        // An empty update leaves the screen open; any purchase closes it.
        if (purchaseList.isNotEmpty()) {
            val screen = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
            if (screen != null) {
                when (screen) {
                    ScreenType.SPLASH, ScreenType.ON_BOARDING -> {
                        MainActivity.start(this)
                    }
                    else -> {}
                }
            }

            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isTablet() picks the locked orientation: portrait when false, landscape when true.
        requestedOrientation = if (!isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        setupSubscriptionTermsView()
        // This runs after super.onCreate, so the tracking fields are set before onResume installs
        // the click handler that reads them.
        loadIntentParams()
    }

    override fun onResume() {
        super.onResume()
        // The handler is installed again on every resume. It sets up tracking first, then records
        // the clicked item for the next button and moves the adapter highlight to its index.
        directStoreAdapter.setOnItemClick { i, skuInfo ->
            billingClientManager.setupTracking(
                directStoreAdapter::class.java.simpleName,
                directStoreAdapter::class.java.simpleName,
                isAutoShow,
                dsCondition ?: "",
                "",
                extraInfo
            )
            selectedItem = skuInfo
            storeAdapter.setSelected(i)
        }
    }

    private fun setupSubscriptionTermsView() {
        with(viewbinding.subscriptionTermsView) {
            privacyPolicyTextView.setOnRippleCompleteListener {
                openUrlBrowser(
                    "http://apps-studio.example/privacy-policy/",
                    "Open Privacy Policy"
                )
                vibrator()
            }
            termAndConditionsTextView.setOnRippleCompleteListener {
                openUrlBrowser(
                    "http://apps-studio.example/terms-of-use/",
                    "Open Term And Conditions"
                )
                vibrator()
            }
            // Html.fromHtml turns the markup in the string resource into styled text.
            termTextView.setText(Html.fromHtml(getString(R.string.subscription_term)))
        }
    }

    /**
     * Guards handleOnSkuListUpdate so only the first non-empty list sets the default, and later
     * updates keep the user's choice.
     */
    private var isSetFirstTime = false
    private var selectedItem: SkuInfo? = null
    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        if (!isSetFirstTime && showingSkuDetail.isNotEmpty()) {
            isSetFirstTime = true

            // The default is the first item that is a one-time product or promoted. For example,
            // with [subA, subB(promoted)], selectedItem becomes subB.
            val defaultSelected = showingSkuDetail.firstOrNull {
                it.sku.skuDetails.type == BillingClient.SkuType.INAPP || it.isPromoted
            }

            defaultSelected?.let {
                selectedItem = it
            }

            val promotedItem = showingSkuDetail.firstOrNull {
                it.isPromoted
            }

            // With no promoted item, promotedItem is null and no element equals it, so setSelected
            // receives -1.
            val promotedIndex = showingSkuDetail.indexOfFirst { it == promotedItem }
            storeAdapter.setSelected(promotedIndex)
        }
    }

    override fun onBackPressed() {
        val screen = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
        if (screen != null) {
            when (screen) {
                // Back from a splash or onboarding origin opens MainActivity and finishes, instead
                // of the default back handling.
                ScreenType.SPLASH, ScreenType.ON_BOARDING -> {
                    MainActivity.start(this)
                    finish()
                }
                else -> super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun onSkuInfoItemClick(item: SkuInfo) {
        // The remote store config string is parsed into items that carry an id and a lifetime
        // flag.
        val itemConfig =
            IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
        // This lists this item's own purchases that auto-renew. It is null when the item has no
        // purchase list.
        val isActiveSub = item.sku.purchases?.filter { it.isAutoRenewing }

        // Only when the clicked item has no auto-renewing purchase does a new purchase become
        // possible; otherwise the else branch requests the store intent for its sku id.
        if (isActiveSub.isNullOrEmpty()) {
            val purchaseList = billingClientManager.purchases.value ?: emptyList()
            // Owned purchase that the store config marks as lifetime
            val isLifetime = purchaseList.firstOrNull { purchase ->
                itemConfig.any {
                    it.item in purchase.skus && it.isLifetime()
                }
            }

            // If any owned purchase contains an item the config marks lifetime, nothing is bought.
            // Otherwise buy() gets the first sku of the first auto-renewing owned purchase, or
            // null if there is none.
            if (isLifetime == null) {
                val activeSub = purchaseList.firstOrNull {
                    it.isAutoRenewing
                }
                billingClientManager.buy(this, item.sku, activeSub?.skus?.firstOrNull())
            }
        } else {
            val playStoreItem = item.sku.skuDetails.sku
            billingClientManager.getOpenPlayStoreIntent(playStoreItem)
        }
    }

    private fun loadIntentParams() {
        isAutoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // Only a HashMap extra is kept, copied into an immutable map; a missing extra or any other
        // type gives an empty map.
        extraInfo =
            intent?.extras
                ?.get("KEY_EXTRA_INFO")?.let {
                    if (it is HashMap<*, *>) {
                        (it as HashMap<String, String>).toImmutableMap()
                    } else {
                        null
                    }
                } ?: mapOf()
    }

    private fun logDirectStoreEvent(
        eventType: DirectStoreEventType,
        screenType: ScreenType,
    ) {
        val instance = InvoiceTrackingManager.getInstance()
        instance.logDirectStoreEvent(
            eventType,
            screenType
        )
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Both arguments are ignored, so every call uses the slide_up and slide_down animations.
        super.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    companion object {
        private const val FROM_SCREEN = "FROM_SCREEN"
        /**
         * A null context starts nothing. isNewTask adds FLAG_ACTIVITY_NEW_TASK, which Android
         * requires when the context is not an Activity. A null fromScreen is still stored, so the
         * screen later sees no origin and skips the MainActivity handoff and event logging.
         */
        fun start(
            context: Context?,
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            dsCondition : String,
            extraInfo: HashMap<String, String>,
            isNewTask: Boolean? = false,
            fromScreen: ScreenType? = null
        ) {
            context?.let {
                val intent = setupTracking(
                    context,
                    DirectStoreActivity::class.java,
                    isAtLaunch,
                    isAutoShow,
                    dsCondition,
                    extraInfo
                )

                if (isNewTask == true) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                intent.putExtra(FROM_SCREEN, fromScreen)

                it.startActivity(intent)
            }
        }
    }
}
