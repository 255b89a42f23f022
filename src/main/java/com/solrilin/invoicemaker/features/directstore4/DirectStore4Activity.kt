/*
 * Runs a purchase screen that shows store products in a three-column grid, lets the user pick one
 * and buys it through the injected BillingClientManager. Intent extras written by start are read
 * once in onCreate into fields that later feed purchase tracking. The FROM_SCREEN extra is re-read
 * on close, back and purchase to decide whether to open MainActivity before finishing. The
 * selection lives in selectedItem: it is seeded by the first non-empty product list, replaced by
 * adapter clicks and consumed by the next button.
 */
package com.solrilin.invoicemaker.features.directstore4

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html

import androidx.recyclerview.widget.GridLayoutManager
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
import com.solrilin.invoicemaker.databinding.ActivityDirectStore4Binding
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

import okhttp3.internal.toImmutableMap

import org.koin.android.ext.android.inject

import render.animations.Attention
import render.animations.Render

import unnamed.BuildOption

class DirectStore4Activity :
    CommonDirectStoreActivity<ActivityDirectStore4Binding>(ActivityDirectStore4Binding::class.java) {
    /**
     * Both arguments are ignored, so every call made through this override uses the slide-up and
     * slide-down animations.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    /**
     * Null when the launching intent has no condition extra; it is sent to tracking as an empty
     * string.
     */
    private var dsCondition: String? = null
    private var isAutoShow = false


    private val billingClientManager: BillingClientManager by inject()

    private val storeAdapter: DirectStore4Adapter by lazy {
        DirectStore4Adapter()
    }

    override val billingManager: BillingClientManager
        get() = billingClientManager

    override val listView: RecyclerView?
        get() = findViewById(R.id.rvDirectProduct)

    override val directStoreAdapter: BaseDirectStoreAdapter<*>
        get() = storeAdapter

    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    /**
     * Guards handleOnSkuListUpdate so the default selection is applied only once and later list
     * updates don't overwrite the user's choice.
     */
    private var isSetFirstTime = false

    /**
     * Stays null until a product list arrives or an item is tapped; while null, the next button
     * starts no purchase.
     */
    private var selectedItem: SkuInfo? = null

    /**
     * Only a non-empty purchase list closes the screen; launches from splash or onboarding first
     * open MainActivity so the user isn't left without a screen behind this one.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        if (purchaseList.isNotEmpty()) {
            val fromScreen = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
            if (fromScreen != null) {
                when (fromScreen) {
                    ScreenType.SPLASH,
                    ScreenType.ON_BOARDING,
                    -> {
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
        requestedOrientation = if (isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setupSubscriptionTermsView()

        loadIntentParams()
        // Three columns, so products are laid out in rows of three.
        listView?.layoutManager = GridLayoutManager(this, 3)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        with(viewbinding) {
            // Opens MainActivity only when launched from splash or onboarding, logs the close only
            // when the origin extra is present, and always finishes.
            ivClose.setOnSingleClickListener {
                val fromScreen = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
                if (fromScreen != null) {
                    when (fromScreen) {
                        ScreenType.SPLASH,
                        ScreenType.ON_BOARDING,
                        -> {
                            MainActivity.start(this@DirectStore4Activity)
                        }

                        else -> {

                        }
                    }
                }

                val intentFrom = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
                if (intentFrom != null) {
                    logDirectStoreEvent(
                        DirectStoreEventType.DS_CLOSE,
                        intentFrom
                    )
                }
                finish()
            }

            // The DS_IMP event is logged on every tap that has an origin extra, whether or not an
            // item is selected.
            btnNext.setOnSingleClickListener {
                vibrator()
                selectedItem?.let { onSkuInfoItemClick(it) }
                val intentFrom = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
                if (intentFrom != null) {
                    logDirectStoreEvent(
                        DirectStoreEventType.DS_IMP,
                        intentFrom
                    )
                }
            }
        }
        animateUpgradeButton()
    }

    private fun animateUpgradeButton() {
        val animator = Render(this)
        animator.setAnimation(Attention().Pulse(viewbinding.btnNext))
        // Each child animation is set to repeat indefinitely, so the pulse keeps running for as
        // long as the screen is shown.
        animator.animatorSet.childAnimations.forEach {
            (it as ObjectAnimator).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = 0
            }
        }
        animator.start()
    }

    /**
     * Filled by loadIntentParams and passed unchanged with every tracking call made on item click.
     */
    private var extraInfo = mapOf<String, String>()
    override fun onResume() {
        super.onResume()
        // Registered on every resume; each tap records tracking details before the selection and
        // its highlight change.
        directStoreAdapter.setOnItemClick { position, skuInfo ->
            billingClientManager.setupTracking(
                screenName = directStoreAdapter::class.java.simpleName,
                source = directStoreAdapter::class.java.simpleName,
                isAutoShow = isAutoShow,
                dsCondition = dsCondition.orEmpty(),
                campaignName = "",
                extraInfo = extraInfo
            )
            selectedItem = skuInfo
            storeAdapter.setSelected(position)
        }
    }

    private fun setupSubscriptionTermsView() {
        with(viewbinding.subscriptionTermsView) {
            privacyPolicyTextView.setOnRippleCompleteListener {
                openUrlBrowser(
                    "http://appmaker.example/privacy-policy/",
                    "Open Privacy Policy"
                )
                vibrator()
            }
            termAndConditionsTextView.setOnRippleCompleteListener {
                openUrlBrowser(
                    "http://appmaker.example/terms-of-use/",
                    "Open Term And Conditions"
                )
                vibrator()
            }
            // The terms string is rendered as HTML so its markup is shown as formatting rather
            // than as raw tags.
            termTextView.text = Html.fromHtml(getString(R.string.subscription_term))
        }
    }

    override fun handleOnSkuListUpdate(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>) {
        // Only the first non-empty list is used. The default pick is the first in-app or promoted
        // item, while the highlight goes to the first promoted item. With [subscription, in-app]
        // and nothing promoted, the in-app item is selected and setSelected gets -1.
        if (!isSetFirstTime && showingSkuDetail.isNotEmpty()) {
            isSetFirstTime = true
            val selectItem = showingSkuDetail.firstOrNull { item ->
                item.sku.skuDetails.type == "inapp" || item.isPromoted
            }
            if (selectItem != null) {
                selectedItem = selectItem
            }
            val itemPromoted = showingSkuDetail.firstOrNull { it.isPromoted }
            storeAdapter.setSelected(showingSkuDetail.indexOf(itemPromoted))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no origin extra the normal back behavior runs. From splash or onboarding,
        // MainActivity opens and this screen finishes. From any other origin the press does
        // nothing.
        val fromScreen = intent?.getSerializableExtra(FROM_SCREEN) as? ScreenType
        if (fromScreen != null) {
            when (fromScreen) {
                ScreenType.SPLASH,
                ScreenType.ON_BOARDING,
                -> {
                    MainActivity.start(this)
                    finish()
                }

                else -> {}
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun onSkuInfoItemClick(skuInfo: SkuInfo) {
        val itemConfig = IAPItem.getConfigList(RemoteConfigValues.ITEM_STORE_CONFIG.second.toString())
        // Only auto-renewing purchases count as already owning this product; a null purchase list
        // also leads to the buy path.
        val skuInfoPurchased = skuInfo.sku.purchases?.filter {
            it.isAutoRenewing
        }
        val currentActivePurchases: List<Purchase> =
            billingClientManager.purchases.value ?: listOf()
        if (skuInfoPurchased.isNullOrEmpty()) {
            // Nothing is bought while a lifetime item is already owned
            val isLifetimePurchased = currentActivePurchases.find { purchase ->
                itemConfig.any { it.item in purchase.skus && it.isLifetime() }
            }
            if (isLifetimePurchased == null) {
                // The first auto-renewing active purchase's first sku is passed as oldSku, so a
                // current subscription is named as the one being replaced. It is null when there
                // is none.
                billingClientManager.buy(
                    activity = this,
                    sku = skuInfo.sku,
                    oldSku = currentActivePurchases.find { it.isAutoRenewing }?.skus?.firstOrNull()
                )
            }
        } else {
            // Reached when the chosen product already has an auto-renewing purchase; no new
            // purchase is started.
            billingClientManager.getOpenPlayStoreIntent(skuInfo.sku.skuDetails.sku)
        }
    }

    private fun loadIntentParams() {
        isAutoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // A missing extra, or one that isn't a HashMap, gives an empty map.
        extraInfo = (intent?.extras?.get("KEY_EXTRA_INFO") as? HashMap<String, String>)
            ?.toImmutableMap() ?: mapOf()
    }

    private fun logDirectStoreEvent(eventType: DirectStoreEventType, screen: ScreenType) {
        InvoiceTrackingManager.getInstance()
            .logDirectStoreEvent(eventType = eventType, screen)
    }


    companion object {
        private const val FROM_SCREEN = "FROM_SCREEN"
        fun start(
            context: Context?,
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            dsCondition: String,
            extraInfo: HashMap<String, String>,
            isNewTask: Boolean? = false,
            fromScreen: ScreenType? = null
        ) {
            // A null context makes the call a silent no-op.
            context ?: return
            val intent: Intent = CommonDirectStoreActivity.setupTracking(
                context, DirectStore4Activity::class.java, isAtLaunch, isAutoShow, dsCondition, extraInfo
            )
            // A null isNewTask is treated like false.
            if (isNewTask == true) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Always stored, even when null; a null origin then means close and back skip the
            // MainActivity handling.
            intent.putExtra(FROM_SCREEN, fromScreen)
            context.startActivity(intent)
        }
    }
}
