/*
 * Builds the store screen from a DirectStoreManager that is given the injected billing client
 * manager, the product adapter and the product list view, and that is started once the view is set
 * up. The same adapter is fully redrawn whenever the billing manager's purchases value emits,
 * observed with the fragment as lifecycle owner. The subscription terms section gets two tap
 * handlers that open a browser page and vibrate, and its terms text is rendered from an HTML
 * string resource.
 */
package com.solrilin.invoicemaker.features.store

import android.os.Bundle
import android.text.Html
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DirectStoreManager
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.databinding.FragmentStoreBinding
import unnamed.BuildOption
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class StoreFragment : BaseFragment<FragmentStoreBinding>(FragmentStoreBinding::class.java) {
    /**
     * Resolved from Koin on first access; NONE mode skips locking, so it must only be read from
     * the main thread.
     */
    private val storeViewModel by inject<StoreViewModel>(mode = LazyThreadSafetyMode.NONE)
    private val billingClientManager by inject<BillingClientManager>(mode = LazyThreadSafetyMode.NONE)
    /**
     * One instance is shared by the store manager and the purchases observer, so
     * notifyDataSetChanged redraws the list the manager fills.
     */
    private val storeAdapter by lazy { StoreAdapter() }

    override val viewModel get() = storeViewModel

    override fun setupView(savedInstanceState: Bundle?) {
        // The product list view is passed as a nullable value, so it is null if the binding is not
        // available when setupView runs.
        object : DirectStoreManager(
            this@StoreFragment,
            billingClientManager,
            storeAdapter,
            BuildOption.TESTING_PURCHASE,
            false,
            viewbinding?.rvProduct,
            "Store",
            "",
            false,
            "",
            emptyMap()
        ) {
            override fun onSkuListUpdate(fullSkuDetails: List<SkuInfo>, showingSkuDetails: List<SkuInfo>) {
            }

            override fun onPurchaseUpdated(purchaseList: List<Purchase>) {

            }
        }.start()
        setupSubscriptionTermsView()
        billingClientManager.apply {
            // With the fragment as owner, this observer is removed when the fragment is destroyed.
            purchases.observe(this@StoreFragment) {
                storeAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupSubscriptionTermsView() {
        // Does nothing at all if the binding is null.
        viewbinding?.subscriptionTermsView?.apply {
            // Setup privacy policy text view.
            privacyPolicyTextView.setOnRippleCompleteListener {
                activity?.openUrlBrowser("http://vendor.example/privacy-policy/", "Open Privacy Policy")
                vibrator()
            }
            // Setup terms & condition text view.
            termAndConditionsTextView.setOnRippleCompleteListener {
                activity?.openUrlBrowser("http://vendor.example/terms-of-use/", "Open Term And Conditions")
                vibrator()
            }

            // Setup subscription terms.
            this.termTextView.text = Html.fromHtml(
                getString(R.string.subscription_term)
            )
        }
    }
}
