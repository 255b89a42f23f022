/*
 * A subscription store screen that lists products through DirectStore2Adapter, remembers the
 * chosen SkuInfo and buys it through the injected BillingClientManager when the next button is
 * tapped. The inherited CommonDirectStoreActivity supplies product lists to handleOnSkuListUpdate,
 * which preselects an item once, while the click handler set in onResume updates tracking and the
 * selection. The start helper packs tracking extras and the originating ScreenType into the
 * intent, and loadIntentParams reads the tracking extras back in onCreate. When the origin is
 * SPLASH or ON_BOARDING, closing, pressing back or completing a purchase starts MainActivity
 * before this screen finishes.
 */
package com.solrilin.invoicemaker.features.directstore2

import android.animation.ObjectAnimator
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
import com.android.billingclient.api.Purchase
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.management.DirectStoreEventType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ActivityDirectStore2Binding
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import okhttp3.internal.toImmutableMap
import org.koin.android.ext.android.inject
import render.animations.Attention
import render.animations.Render
import unnamed.BuildOption

class DirectStore2Activity :
    CommonDirectStoreActivity<ActivityDirectStore2Binding>(ActivityDirectStore2Binding::class.java) {

    /**
     * Whatever animations a caller passes are ignored, so every transition requested through this
     * method uses slide_up and slide_down.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    override val billingManager: BillingClientManager by inject()
    override val listView: RecyclerView?
        get() = findViewById(R.id.rvDirectProduct)
    override val directStoreAdapter: BaseDirectStoreAdapter<*>
        get() = storeAdapter
    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    /**
     * Only a non-empty purchase list closes the screen; an empty update leaves it open. With a
     * SPLASH or ON_BOARDING origin MainActivity is started first, while any other or missing
     * origin just finishes.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        if (purchaseList.isNotEmpty()) {
            val type = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
            if (type != null) {
                when (type) {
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
        // Devices for which isTablet returns true are locked to landscape, all others to portrait.
        requestedOrientation = if (isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setupSubscriptionTermsView()
        // Runs in onCreate, which precedes onResume, so isAutoShow, dsCondition and extraInfo are
        // filled before the item click handler reads them.
        loadIntentParams()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        with(viewbinding) {
            // Starts MainActivity for a SPLASH or ON_BOARDING origin, logs DS_CLOSE only when an
            // origin was passed, then finishes in every case.
            ivClose.setOnSingleClickListener {
                val type = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
                if (type != null) {
                    when (type) {
                        ScreenType.SPLASH, ScreenType.ON_BOARDING -> {
                            MainActivity.start(this@DirectStore2Activity)
                        }
                        else -> {}
                    }
                }

                (intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType)?.let {
                    logDirectStoreEvent(eventType = DirectStoreEventType.DS_CLOSE, screen = it)
                }
                finish()
            }

            // With nothing selected yet, neither from a product list update nor from a tap, no
            // purchase starts, but DS_IMP is still logged whenever an origin exists.
            btnNext.setOnSingleClickListener {
                vibrator()
                selectedItem?.let { onSkuInfoItemClick(it) }

                (intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType)?.let {
                    logDirectStoreEvent(
                        eventType = DirectStoreEventType.DS_IMP,
                        screen = it
                    )
                }
            }

            animateUpgradeButton()
        }
    }

    /**
     * Set by the first non-empty product list and by row taps; read only when btnNext is tapped.
     */
    private var selectedItem: SkuInfo? = null
    /**
     * Ensures preselection happens once, on the first product list that has items, so later
     * updates do not override the user's choice.
     */
    private var isSetFirstTime = false
    private val storeAdapter by lazy {
        DirectStore2Adapter()
    }

    private var isAutoShow: Boolean = false
    private var dsCondition: String? = null
    /**
     * Immutable copy of the KEY_EXTRA_INFO map, forwarded to setupTracking on each item tap.
     */
    private var extraInfo: Map<String, String> = emptyMap()

    private fun animateUpgradeButton() {
        with(viewbinding) {
            Render(this@DirectStore2Activity).run {
                setAnimation(
                    Attention().Pulse(
                        btnNext
                    )
                )

                // Each child animator of the Pulse set repeats without end, so the button keeps
                // pulsing while the screen is shown.
                animatorSet.childAnimations.forEach { animation ->
                    val objectAnimation = animation as ObjectAnimator
                    objectAnimation.repeatCount = ObjectAnimator.INFINITE
                    objectAnimation.repeatMode = 0
                }

                start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume. A tap sends the current tracking values to
        // setupTracking, using the adapter's class name as both screen and source and an empty
        // campaign, then stores the item and highlights its row.
        directStoreAdapter.setOnItemClick { index, skuInfo ->
            this@DirectStore2Activity.billingManager.setupTracking(
                screenName = directStoreAdapter.javaClass.simpleName,
                source = directStoreAdapter.javaClass.simpleName,
                isAutoShow = isAutoShow,
                dsCondition = dsCondition.orEmpty(),
                campaignName = "",
                extraInfo = extraInfo
            )

            selectedItem = skuInfo
            storeAdapter.setSelected(index)
        }
    }

    private fun setupSubscriptionTermsView() {
        with(viewbinding) {
            subscriptionTermsView.apply {
                privacyPolicyTextView.setOnRippleCompleteListener {
                    openUrlBrowser("http://company.example/privacy-policy/", "Open Privacy Policy")
                    vibrator()
                }

                termAndConditionsTextView.setOnRippleCompleteListener {
                    openUrlBrowser("http://company.example/terms-of-use/", "Open Term And Conditions")
                    vibrator()
                }

                // Html.fromHtml turns the markup inside the subscription_term string into styled
                // text.
                termTextView.text = Html.fromHtml(getString(R.string.subscription_term))
            }
        }
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        // The selected item is the first "inapp" or promoted entry, while the highlighted row is
        // the first promoted one. For [subs A, inapp B, promoted C], B is selected and row 2 is
        // highlighted. With nothing promoted, indexOf(null) gives -1.
        if (isSetFirstTime.not() && showingSkuDetail.isNotEmpty()) {
            isSetFirstTime = true
            val itemSelected =
                showingSkuDetail.firstOrNull { it.sku.skuDetails.type == "inapp" || it.isPromoted }
            itemSelected?.let { selectedItem = it }
            val selectedIndex = showingSkuDetail.indexOf(showingSkuDetail.firstOrNull { it.isPromoted })
            storeAdapter.setSelected(selectedIndex)
        }
    }

    override fun onBackPressed() {
        // A SPLASH or ON_BOARDING origin starts MainActivity and finishes. Any other non-null
        // origin returns without acting, so back is consumed. The default behaviour runs only when
        // no origin was passed.
        val type = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
        type?.let {
            when (type) {
                ScreenType.SPLASH, ScreenType.ON_BOARDING -> {
                    MainActivity.start(this)
                    finish()
                }
                else -> {}
            }
            return
        }

        super.onBackPressed()

    }

    private fun onSkuInfoItemClick(item: SkuInfo) {
        // Parses the second value of ITEM_STORE_CONFIG into the IAPItem config list used to
        // recognise lifetime products.
        val skuConfigs = RemoteConfigValues.ITEM_STORE_CONFIG.let {
            IAPItem.getConfigList(it.second.toString())
        }
        val autoRenewingSku = item.sku.purchases?.filter {
            it.isAutoRenewing
        }

        // With no auto-renewing purchase on this item, it buys unless an existing purchase
        // contains a SKU configured as lifetime. The first SKU of the first auto-renewing existing
        // purchase, possibly null, is passed as the third argument.
        if (autoRenewingSku.isNullOrEmpty()) {
            // Skip buying when a lifetime item has already been purchased
            val currentBoughtLifetime =
                billingManager.purchases.value?.firstOrNull {
                    skuConfigs.any { sku -> sku.item in it.skus && sku.isLifetime() }
                }

            if (currentBoughtLifetime == null) {
                billingManager.buy(
                    this,
                    item.sku,
                    billingManager.purchases.value?.firstOrNull {
                        it.isAutoRenewing
                    }?.skus?.firstOrNull()
                )
            }
        } else {
            // When the item already has an auto-renewing purchase, it requests the store intent
            // for the item's SKU id.
            billingManager.getOpenPlayStoreIntent(item.sku.skuDetails.sku)
        }
    }

    private fun loadIntentParams() {
        intent.apply {
            isAutoShow = getBooleanExtra("KEY_IS_AUTO_SHOW", false)
            dsCondition = getStringExtra("KEY_DS_CONDITION")
            // Only a HashMap extra is accepted; a missing or different value leaves extraInfo
            // empty.
            val temp = intent?.extras?.get("KEY_EXTRA_INFO") as? HashMap<String, String>
            extraInfo = temp?.toImmutableMap() ?: emptyMap()
        }
    }

    private fun logDirectStoreEvent(eventType: DirectStoreEventType, screen: ScreenType) {
        // Logging goes through the shared InvoiceTrackingManager instance from getInstance.
        val invoiceTrackingManager = InvoiceTrackingManager.getInstance()
        invoiceTrackingManager.logDirectStoreEvent(eventType, screen)
    }

    companion object {

        /**
         * Intent key for the originating ScreenType, read by the close button, back handling and
         * purchase completion.
         */
        private const val FROM_SCREEN = "FROM_SCREEN"

        fun start(
            context: Context?,
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            dsCondition: String,
            extraInfo: HashMap<String, String>,
            isNewTask: Boolean? = false,
            fromScreen: ScreenType? = null,
        ) {
            // A null context starts nothing. FLAG_ACTIVITY_NEW_TASK is added only when isNewTask
            // is true, which Android requires when starting from a non-Activity context.
            // fromScreen is stored even when null.
            context?.let { ctx ->
                val intent = setupTracking(
                    context = ctx,
                    destClass = DirectStore2Activity::class.java,
                    isAtLaunch = isAtLaunch,
                    isAutoShow = isAutoShow,
                    dsCondition = dsCondition,
                    extraInfo = extraInfo,
                )

                if (isNewTask == true) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                intent.putExtra(FROM_SCREEN, fromScreen)
                ctx.startActivity(intent)
            }
        }
    }
}
