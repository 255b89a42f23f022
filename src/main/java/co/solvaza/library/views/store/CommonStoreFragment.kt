/*
 * Store screen. It builds a ViewModel from the billing manager a subclass supplies, lists
 * purchasable items in a PurchaseAdapter, and inflates a subscription terms block with policy
 * links. The skuList observer filters and orders SKUs by the store configuration and pairs each
 * with its IAP config, while the purchaseList observer disables buying once a lifetime purchase
 * exists. Clicking an item either starts a purchase or, if it already has an auto-renewing
 * purchase, opens its Play Store page.
 */
package co.solvaza.library.views.store

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import co.solvaza.library.LIFE_TIME_SKU
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.R
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.databinding.StoreFragmentBinding
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.fromHTML
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.views.base.CommonBaseFragment
import com.andexert.library.RippleView

open class CommonStoreFragment :
    CommonBaseFragment<StoreFragmentBinding>(StoreFragmentBinding::class.java) {

    lateinit var viewModel: StoreViewModelCommon

    override fun setupView(savedInstanceState: Bundle?) {
        val vb = viewbinding ?: return
        // Subclasses must override getBillClientManager to return a non-null manager; the default
        // null makes this !! throw.
        val factory = StoreVMFactory(requireActivity().application, getBillClientManager()!!)
        viewModel = ViewModelProvider(this, factory)[StoreViewModelCommon::class.java]

        vb.listView.isNestedScrollingEnabled = false

        // The adapter starts empty, and rows arrive later through updateList in the skuList
        // observer.
        val adapter = PurchaseAdapter(arrayListOf(), getDSItemLayoutId()).apply {
            setRecycleView(vb.listView)
        }
        adapter.setOnItemClick { _, item ->
            val purchases = item.sku.purchases?.filter {
                it.isAutoRenewing
            }

            if (purchases.isNullOrEmpty()) {
                // isDisabled is set by the purchaseList observer when the lifetime SKU is owned;
                // clicks on unowned items then do nothing.
                if (adapter.isDisabled.not()) {
                    viewModel.buy(
                        requireActivity().convert(),
                        item.sku
                    )
                }
            } else {
                // Open the Play Store page for the auto-renewing item.
                getBillClientManager()?.getOpenPlayStoreIntent(
                    item.sku.skuDetails.sku
                )?.let {
                    requireActivity().convert<CommonBaseActivity<*>>().internalStartActivityResult.launch(it)
                }
            }
        }

        viewModel.skuList.observe(this) {
            showLog("Sku list ${it.size}")
            val storeConfig = StoreConfigItem.getStoreConfig(getStoreConfiguration())
            val configList = IAPItem.getConfigList(
                getIapItemConfig()
            )
            // Order and membership come from storeConfig.items. For example, with items ["a","b"]
            // and loaded SKUs b and c, only b is shown. Each kept SKU needs a config entry with
            // the same id, or the !! throws. A null store config yields an empty list.
            val skuList = storeConfig?.items?.mapNotNull { item -> it.firstOrNull { sku -> sku.skuDetails.sku == item } }
                ?.map { skuItem -> SkuInfo(skuItem, configList.firstOrNull { config -> config.item == skuItem.skuDetails.sku }!!) }
                .orEmpty()
            adapter.updateList(skuList)
        }
        viewModel.purchaseList.observe(this) {
            // Any purchase whose skus include LIFE_TIME_SKU disables the whole adapter, and every
            // row is then rebound.
            val lifetime = it.firstOrNull { item -> LIFE_TIME_SKU in item.skus }
            adapter.isDisabled = (lifetime != null)
            adapter.notifyDataSetChanged()
        }
        setupSubscriptionTermsView(
            getSubscriptionTermsLayoutId()
        )
    }

    /**
     * With attachToRoot true, inflate returns the parent subscriptionTermsView, so the lookups
     * search it. The layout must contain all three ids, or the !! calls throw.
     */
    private fun setupSubscriptionTermsView(layoutId: Int) {
        viewbinding?.also {
            val inflater = LayoutInflater.from(context)
            val baseView = inflater.inflate(layoutId, it.subscriptionTermsView, true)
            val privacyPolicy = baseView.findViewById<RippleView>(R.id.privacyPolicyTextView)!!
            val termAndCondition =
                baseView.findViewById<RippleView>(R.id.termAndConditionsTextView)!!
            val termTextView = baseView.findViewById<AppCompatTextView>(R.id.termTextView)!!
            privacyPolicy.setOnRippleCompleteListener {
                requireContext().openUrlBrowser(PRIVACY_POLICY, "Open Privacy Policy")
            }
            termAndCondition.setOnRippleCompleteListener {
                requireContext().openUrlBrowser(TERM_AND_CONDITIONS, "Open Term And Conditions")
            }

            termTextView.text = getString(R.string.subscription_term).fromHTML()
        }
    }

    /**
     * Subclasses override these two to supply the raw configuration strings that the skuList
     * observer parses.
     */
    open fun getIapItemConfig(): String {
        return ""
    }

    open fun getStoreConfiguration(): String {
        return ""
    }

    open fun getBillClientManager(): BillingClientManager? {
        return null
    }

    open fun getDSItemLayoutId(): Int {
        return R.layout.item_purchase_store
    }

    open fun getSubscriptionTermsLayoutId(): Int {
        return R.layout.subcription_terms_view
    }
}
