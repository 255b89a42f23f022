/*
 * Builds the settings screen: link rows from the settings pairs, cards that post OpenBuzDetail or
 * OpenStore on RxBus, a currency picker and the app version. The settings list feeds both the
 * adapter rows and click handling; the adapter gets the Setting halves, and a click at position n
 * looks up the SettingType at the same n. loadUserInfo fills the business card and the currency
 * label, and can be called again to refresh them. A currency change is written through
 * CurrencyManager and then announced with ChangeCurrency.
 */
package com.solrilin.invoicemaker.features.setting

import android.content.Intent
import android.os.Bundle
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.managers.RxBus
import co.solvaza.library.objects.Setting
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.library.views.setting.SettingAdapter
import com.bumptech.glide.Glide
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.localevent.ChangeCurrency
import com.solrilin.invoicemaker.base_lib.localevent.OpenBuzDetail
import com.solrilin.invoicemaker.base_lib.localevent.OpenStore
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.SettingType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentSettingBinding
import com.solrilin.invoicemaker.features.bottomsheet.CurrencyBottomSheet
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.io.File
import org.koin.android.ext.android.inject

/**
 * Settings: the business card (opens business details), the store, the default currency, the link
 * rows and the version.
 */
class SettingFragment : CommonBaseFragment<FragmentSettingBinding>(FragmentSettingBinding::class.java) {
    private val viewModel: SettingViewModel by inject()
    private val currencyManager: CurrencyManager by inject()

    /**
     * Row positions index back into this list, so each Setting must stay paired with its
     * SettingType. Reordering the pairs is fine, but splitting a pair is not.
     */
    private val settings = listOf(
        SettingType.REVIEW_APP to Setting(R.drawable.ic_app, R.string.review_app),
        SettingType.SHARE_APP to Setting(R.drawable.ic_share, R.string.share_app),
        SettingType.PRIVACY_POLICY to Setting(R.drawable.ic_web, R.string.library_privacy_policy),
        SettingType.TERMS to Setting(R.drawable.ic_web, R.string.library_terms_of_use),
    )

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // The adapter sees only the Setting halves; the click lambda maps the position back to
            // the type.
            SettingAdapter(settings.map { it.second }, R.layout.item_app_setting).apply {
                setRecycleView(listSetingView)
            }.setOnItemClick { position, _ ->
                onSettingClick(settings[position].first)
            }
            infoContainer.setOnSingleClickListener {
                InvoiceTrackingManager.getInstance().logSettingAction(InvoiceActionType.BUSINESS_DETAIL)
                RxBus.post(OpenBuzDetail)
            }
            storeContainer.setOnSingleClickListener {
                RxBus.post(OpenStore)
            }
            currencyContainer.setOnSingleClickListener {
                // The sheet opens on the stored default. On a choice, the new currency is saved
                // first, then the label is updated and ChangeCurrency is posted.
                CurrencyBottomSheet(currencyManager.getDefaultCurrency()) {
                    currencyManager.setDefaultCurrency(it)
                    tvCurrency.text = it.currencyCode
                    RxBus.post(ChangeCurrency)
                }.show(childFragmentManager, "currency")
            }
            val context = requireContext()
            // The version name is read from the package manager at runtime.
            tvVersion.text = getString(
                R.string.version_holder,
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            )
        }
        loadUserInfo()
    }

    /**
     * Called by MainActivity before Settings is shown; does nothing until the view exists.
     */
    fun loadUserInfo() {
        viewbinding?.apply {
            // The user may be null, which leaves the name and email empty.
            val user = viewModel.getCurrentUser()
            tvBuzName.text = user?.buzName
            tvEmail.text = user?.email
            // isNullOrEmpty is true for a null user, so the !! below is reached only with a
            // non-empty path.
            if (!user?.buzLogoPath.isNullOrEmpty()) {
                // The logo is loaded from a local file path.
                Glide.with(ivAvatar).load(File(user?.buzLogoPath!!)).into(ivAvatar)
            } else {
                ivAvatar.setImageResource(R.drawable.ic_app)
            }
            tvCurrency.text = currencyManager.getDefaultCurrency().currencyCode
        }
    }

    private fun onSettingClick(type: SettingType) {
        val context = requireContext()
        // Built from the package name, so the link follows the application id; the review and
        // share rows both use it.
        val storeUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
        // SettingType values other than these four fall through to the empty else branch.
        when (type) {
            SettingType.REVIEW_APP -> context.openUrlBrowser(storeUrl, getString(R.string.review_app))
            SettingType.SHARE_APP -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeUrl),
                    getString(R.string.share_intent_title)
                )
            )
            SettingType.PRIVACY_POLICY -> context.openUrlBrowser(PRIVACY_POLICY, getString(R.string.library_privacy_policy))
            SettingType.TERMS -> context.openUrlBrowser(TERM_AND_CONDITIONS, getString(R.string.library_terms_of_use))
            else -> {}
        }
    }
}
