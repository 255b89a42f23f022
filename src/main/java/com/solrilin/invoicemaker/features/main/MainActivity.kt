/*
 * Hosts every screen of the app as a fragment inside one container and changes screens by hiding
 * the current one and showing another, never by recreating it. Screen changes come from three
 * sources: the bottom navigation tabs, toolbar buttons whose meaning depends on the visible
 * screen, and typed events on the shared RxBus. Two fields hold the shared state. activeFragment
 * is updated on every switch, and the toolbar setup, back handling and click listeners all branch
 * on it. addFromType decides whether the shared sub-editors return to the invoice form or the
 * estimate form. The purchase list from the billing manager drives ads, quota and the premium
 * icon.
 */
package com.solrilin.invoicemaker.features.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrilin.invoicemaker.OnTaxChoose
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.SaveDiscountComplete
import com.solrilin.invoicemaker.base_lib.base.BaseActivity
import com.solrilin.invoicemaker.base_lib.localevent.AddClientEvent
import com.solrilin.invoicemaker.base_lib.localevent.AddEstimateEvent
import com.solrilin.invoicemaker.base_lib.localevent.AddFromType
import com.solrilin.invoicemaker.base_lib.localevent.AddInvoiceEvent
import com.solrilin.invoicemaker.base_lib.localevent.AddItemEvent
import com.solrilin.invoicemaker.base_lib.localevent.ChangeCurrency
import com.solrilin.invoicemaker.base_lib.localevent.EditClient
import com.solrilin.invoicemaker.base_lib.localevent.EditEstimate
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoice
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoiceItem
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoicePhoto
import com.solrilin.invoicemaker.base_lib.localevent.EditItem
import com.solrilin.invoicemaker.base_lib.localevent.EmptyClient
import com.solrilin.invoicemaker.base_lib.localevent.EmptyItem
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.OnSaveEstimateNumber
import com.solrilin.invoicemaker.base_lib.localevent.OnSaveInvoiceNumber
import com.solrilin.invoicemaker.base_lib.localevent.OpenBuzDetail
import com.solrilin.invoicemaker.base_lib.localevent.OpenEstimateNumber
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceClient
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceItem
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceNumber
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoicePhoto
import com.solrilin.invoicemaker.base_lib.localevent.OpenStore
import com.solrilin.invoicemaker.base_lib.localevent.OpenTerms
import com.solrilin.invoicemaker.base_lib.localevent.QuickMenuState
import com.solrilin.invoicemaker.base_lib.localevent.ReloadEstimates
import com.solrilin.invoicemaker.base_lib.localevent.ReloadInvoices
import com.solrilin.invoicemaker.base_lib.localevent.SaveClientComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveClientEvent
import com.solrilin.invoicemaker.base_lib.localevent.SaveEstimateComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveInvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveItemComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveItemEvent
import com.solrilin.invoicemaker.base_lib.localevent.SaveMarkInvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.SavePhotoComplete
import com.solrilin.invoicemaker.base_lib.localevent.UpdateUserCompleted
import com.solrilin.invoicemaker.base_lib.management.AdsCondtionEventType
import com.solrilin.invoicemaker.base_lib.management.HomeActionType
import com.solrilin.invoicemaker.base_lib.utils.hideKeyBoard
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.customview.MaterialSearchView
import com.solrilin.invoicemaker.databinding.ActivityHomeBinding
import com.solrilin.invoicemaker.features.addclient.AddClientFragment
import com.solrilin.invoicemaker.features.addestimate.AddEstimateFragment
import com.solrilin.invoicemaker.features.addinvoice.AddInvoiceFragment
import com.solrilin.invoicemaker.features.addinvoiceclient.InvoiceItemFragment
import com.solrilin.invoicemaker.features.additem.AddItemFragment
import com.solrilin.invoicemaker.features.buzdetail.BuzDetailFragment
import com.solrilin.invoicemaker.features.client.ClientFragment
import com.solrilin.invoicemaker.features.estimate.EstimateFragment
import com.solrilin.invoicemaker.features.estimatenumber.EstimateNumberFragment
import com.solrilin.invoicemaker.features.invoice.InvoiceFragment
import com.solrilin.invoicemaker.features.invoiceclient.InvoiceClientFragment
import com.solrilin.invoicemaker.features.invoicenumber.InvoiceNumberFragment
import com.solrilin.invoicemaker.features.invoicephoto.InvoicePhotoFragment
import com.solrilin.invoicemaker.features.item.ItemFragment
import com.solrilin.invoicemaker.features.report.ReportFragment
import com.solrilin.invoicemaker.features.setting.SettingFragment
import com.solrilin.invoicemaker.features.store.StoreFragment
import com.solrilin.invoicemaker.features.tax.TaxFragment
import com.solrilin.invoicemaker.features.terms.TermsFragment
import com.solrilin.invoicemaker.utils.CurrencyManager
import com.solrilin.invoicemaker.utils.DirectStoreUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The type parameter gives viewbinding its ActivityHomeBinding fields. The view model and the
 * managers below are resolved by Koin through inject(), each on first access.
 */
class MainActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::class.java) {
    /**
     * Read once from the launch intent in setupView. It is null when the extra is absent or is not
     * a Boolean, and every check here compares it with true, so null behaves like false. When
     * true, the first screen is the invoice form, and each SaveInvoiceComplete schedules
     * invoiceFragment.createInvoice instead of reloading the list.
     */
    private var needCreate: Boolean? = false
    override val viewModel: MainViewModel by inject()

    /**
     * Each screen is one lazily created instance for the life of the activity. initFragments adds
     * all of them to the container, and every navigation path reuses these same objects. Identity
     * checks such as activeFragment != clientFragment depend on that.
     */
    private val settingFragment by lazy {
        SettingFragment()
    }
    private val storeFragment by lazy {
        StoreFragment()
    }
    private val clientFragment by lazy {
        ClientFragment()
    }
    /**
     * Internal rather than private, so code elsewhere in the module can reach the estimate and
     * invoice lists directly.
     */
    internal val estimateFragment by lazy {
        EstimateFragment()
    }
    internal val invoiceFragment by lazy {
        InvoiceFragment()
    }
    private val itemFragment by lazy {
        ItemFragment()
    }
    private val reportFragment by lazy {
        ReportFragment()
    }
    private val addItemFragment by lazy {
        AddItemFragment()
    }
    private val addClientFragment by lazy {
        AddClientFragment()
    }
    private val buzDetailFragment by lazy {
        BuzDetailFragment()
    }
    private val addInvoiceFragment by lazy {
        AddInvoiceFragment()
    }
    private val addEstimateFragment by lazy {
        AddEstimateFragment()
    }
    private val invoiceNumberFragment by lazy {
        InvoiceNumberFragment()
    }
    private val termsFragment by lazy {
        TermsFragment()
    }
    private val invoiceClientFragment by lazy {
        InvoiceClientFragment()
    }
    private val taxFragment by lazy {
        TaxFragment()
    }
    private val invoiceItemFragment by lazy {
        InvoiceItemFragment()
    }
    private val invoicePhotoFragment by lazy {
        InvoicePhotoFragment()
    }
    private val estimateNumberFragment by lazy {
        EstimateNumberFragment()
    }

    /**
     * Set by goToSetting only when settings are opened from one of the five tabs, and cleared when
     * back returns to that tab. While it is non-null, onBackPressed takes its first branch. That
     * branch is how back from settings, the store and business details finds its way to the
     * remembered tab.
     */
    private var fragmentBeforeSetting: Fragment? = null
    /**
     * Set by the ChangeCurrency event and read only when settings are left by back. When true,
     * that exit restarts the activity instead of returning to the tab.
     */
    private var isCurrencyUpdate: Boolean = false
    /**
     * Created in setupSearchView and opened only from the right toolbar icon while the items tab
     * is active.
     */
    private var materialSearchView: MaterialSearchView? = null

    /**
     * Initialising this touches the lazy settingFragment, so that instance exists from
     * construction on. setupView then switches to the real first screen. Only
     * replaceActiveFragmentBy assigns it, and the toolbar, back and save logic all branch on its
     * type.
     */
    private var activeFragment: Fragment = settingFragment
    /**
     * Taken once at construction; every transaction in this class goes through this manager.
     */
    private var fragmentManager: FragmentManager = supportFragmentManager
    private val adsManager: AdsManager by inject()
    private val billingClientManager: BillingClientManager by inject()
    private val quotaManager: QuotaManager by inject()
    private val currencyManager: CurrencyManager by inject()
    /**
     * Names the form that the terms, client, item, tax and photo editors return to after save or
     * cancel. AddInvoiceEvent and EditInvoice set it to INVOICE; AddEstimateEvent and EditEstimate
     * set it to ESTIMATE. With any other value those return paths leave the user on the
     * sub-editor.
     */
    private var addFromType: AddFromType = AddFromType.INVOICE

    /**
     * Order matters here. initFragments must queue the additions before any
     * replaceActiveFragmentBy call shows a fragment. handleLocalEvent registers the bus handlers
     * and all toolbar click listeners before the first screen is chosen.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        initFragments()
        handleLocalEvent()
        setupBottomNavigationBar()
        setupSearchView()
        // Runs on each change of the purchase list, and an empty list means no purchase. In that
        // case banner ads are shown, the quota limit is switched on, and the premium icon appears
        // only on the invoices, estimates and reports tabs. Example: a list with one purchase
        // gives isShowAds false, adView GONE and setQuotaLimit(false). The banner is set up on
        // every change, whether or not it is then shown.
        billingClientManager.purchases.observe(this) {
            initAds()
            adsManager.isShowAds = it.isEmpty()
            viewbinding.adView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            quotaManager.setQuotaLimit(it.isEmpty())
            val isShowPremium =
                (activeFragment is InvoiceFragment || activeFragment is EstimateFragment || activeFragment is ReportFragment) && it.isEmpty()
            // setupTitleAndIcons recomputes this icon on each screen change with its own rule, so
            // this value lasts only until the next switch.
            viewbinding.toolbarLayout.ivPremium.isVisible = isShowPremium
        }

        // start always writes this extra. intent.extras is null when the activity is launched
        // another way, and as? Boolean turns a missing or wrongly typed value into null.
        needCreate = intent.extras?.get(
            AGR_IS_CREATE_INVOICE
        ) as? Boolean
        // A true flag opens the invoice form directly. Otherwise the invoices list is shown and
        // loaded, matching the tab that setupBottomNavigationBar marks as selected.
        if (needCreate == true) {
            replaceActiveFragmentBy(addInvoiceFragment)
        } else {
            replaceActiveFragmentBy(invoiceFragment)
            invoiceFragment.loadInvoices()
        }

        viewModel.getOrCreateUser()
        // Restores a screen by index, and each value that arrives replaces the screen chosen from
        // the intent above. onSaveInstanceState stores the index through saveFragmentIndex, and
        // this observer maps it back with the same table. The two tables must be edited together:
        // 0 settings, 1 store, 2 clients, 3 estimates, 4 invoices, 5 items, 6 reports, up to 18
        // for the estimate number.
        viewModel.fragmentIndex.observe(this) {
            when (it) {
                0 -> {
                    replaceActiveFragmentBy(settingFragment)
                }

                1 -> {
                    replaceActiveFragmentBy(storeFragment)
                }

                2 -> {
                    replaceActiveFragmentBy(clientFragment)
                }

                3 -> {
                    replaceActiveFragmentBy(estimateFragment)
                }

                4 -> {
                    replaceActiveFragmentBy(invoiceFragment)
                }

                5 -> {
                    replaceActiveFragmentBy(itemFragment)
                }

                6 -> {
                    replaceActiveFragmentBy(reportFragment)
                }

                7 -> {
                    replaceActiveFragmentBy(addItemFragment)
                }

                8 -> {
                    replaceActiveFragmentBy(addClientFragment)
                }

                9 -> {
                    replaceActiveFragmentBy(buzDetailFragment)
                }

                10 -> {
                    replaceActiveFragmentBy(invoiceNumberFragment)
                }

                11 -> {
                    replaceActiveFragmentBy(termsFragment)
                }

                12 -> {
                    replaceActiveFragmentBy(invoiceClientFragment)
                }

                13 -> {
                    replaceActiveFragmentBy(taxFragment)
                }

                14 -> {
                    replaceActiveFragmentBy(addInvoiceFragment)
                }

                15 -> {
                    replaceActiveFragmentBy(invoiceItemFragment)
                }

                16 -> {
                    replaceActiveFragmentBy(invoicePhotoFragment)
                }

                17 -> {
                    replaceActiveFragmentBy(addEstimateFragment)
                }

                18 -> {
                    replaceActiveFragmentBy(estimateNumberFragment)
                }

                else -> {
                    replaceActiveFragmentBy(invoiceFragment)
                }
            }
        }
    }

    private fun setupBottomNavigationBar() {
        // The selection is set before the listener is attached, so start-up triggers no listener
        // call, logging or second reload; the tab just matches the invoices screen.
        viewbinding.bottomNavigation.selectedItemId = R.id.invoices
        setBottomNavListener()
    }

    /**
     * A tab switches only when its screen is not already active, so reselecting a tab neither logs
     * nor reloads. For most tabs the data call comes right after the switch. Reports is the
     * exception: its clients are loaded before the screen is shown.
     */
    private fun setBottomNavListener() {
        val navigationItemSelectedListener =
            BottomNavigationView.OnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.clients -> {
                        if (activeFragment != clientFragment) {
                            viewModel.logHomeActionEvent(HomeActionType.CLIENT)
                            replaceActiveFragmentBy(clientFragment)
                            clientFragment.loadTotalBilled()
                        }
                        // Returning true lets the bar mark the tapped item as selected, also on a
                        // reselect.
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.estimates -> {
                        if (activeFragment != estimateFragment) {
                            viewModel.logHomeActionEvent(HomeActionType.ESTIMATE)
                            replaceActiveFragmentBy(estimateFragment)
                            // The estimates reload is delayed by 50 ms on a Timer thread and then
                            // posted back to the UI thread. It therefore runs a moment after the
                            // switch, not in the same call as it does for the other tabs.
                            Timer("").schedule(object : TimerTask() {
                                override fun run() {
                                    this@MainActivity.runOnUiThread {
                                        estimateFragment.loadEstimates()
                                    }
                                }

                            }, 50)
                        }
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.invoices -> {
                        if (activeFragment != invoiceFragment) {
                            viewModel.logHomeActionEvent(HomeActionType.INVOICE)
                            replaceActiveFragmentBy(invoiceFragment)
                            invoiceFragment.loadInvoices()
                        }
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.items -> {
                        if (activeFragment != itemFragment) {
                            viewModel.logHomeActionEvent(HomeActionType.ITEM)
                            replaceActiveFragmentBy(itemFragment)
                            itemFragment.loadItems()
                        }
                        return@OnNavigationItemSelectedListener true
                    }

                    R.id.reports -> {
                        if (activeFragment != reportFragment) {
                            viewModel.logHomeActionEvent(HomeActionType.REPORT)
                            reportFragment.loadClients()
                            replaceActiveFragmentBy(reportFragment)
                        }
                        return@OnNavigationItemSelectedListener true
                    }
                }
                // An item id not handled above returns false, which leaves the current selection
                // unchanged.
                false
            }

        viewbinding.bottomNavigation.setOnNavigationItemSelectedListener(
            navigationItemSelectedListener
        )

    }

    /**
     * Converts the active screen into the index that the fragmentIndex observer in setupView
     * understands. An unmatched type maps to 4, the invoices list. The index is kept in the view
     * model, not in outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val index = if (activeFragment is SettingFragment) {
            0
        } else if (activeFragment is StoreFragment) {
            1
        } else if (activeFragment is ClientFragment) {
            2
        } else if (activeFragment is EstimateFragment) {
            3
        } else if (activeFragment is InvoiceFragment) {
            4
        } else if (activeFragment is ItemFragment) {
            5
        } else if (activeFragment is ReportFragment) {
            6
        } else if (activeFragment is AddItemFragment) {
            7
        } else if (activeFragment is AddClientFragment) {
            8
        } else if (activeFragment is BuzDetailFragment) {
            9
        } else if (activeFragment is InvoiceNumberFragment) {
            10
        } else if (activeFragment is TermsFragment) {
            11
        } else if (activeFragment is InvoiceClientFragment) {
            12
        } else if (activeFragment is TaxFragment) {
            13
        } else if (activeFragment is AddInvoiceFragment) {
            14
        } else if (activeFragment is InvoiceItemFragment) {
            15
        } else if (activeFragment is InvoicePhotoFragment) {
            16
        } else if (activeFragment is AddEstimateFragment) {
            17
        } else if (activeFragment is EstimateNumberFragment) {
            18
        } else {
            4
        }

        viewModel.saveFragmentIndex(index)
        // The current screen is hidden before super saves the fragment state. After a recreation,
        // the screen comes back through the stored index, not through saved visibility.
        hideActiveFragment()
        super.onSaveInstanceState(outState)
    }

    /**
     * Skipped once the manager is destroyed. commitAllowingStateLoss lets the hide go through even
     * this late in the lifecycle.
     */
    private fun hideActiveFragment() {
        if (!fragmentManager.isDestroyed)
            fragmentManager.beginTransaction()
                .hide(activeFragment)
                .commitAllowingStateLoss()
    }


    /**
     * Subscribes a handler for one event class on the shared RxBus publisher. ofType drops events
     * of every other class, and observeOn delivers on the main thread, so handlers can touch views
     * and fragments directly. All subscriptions of this listener go into one CompositeDisposable
     * in RxBus.tracking, keyed by its viewUUID. Disposing that entry ends every handler registered
     * in handleLocalEvent at once.
     */
    private fun <T : Any> RxBusListener.observerEvent(
        classType: Class<T>,
        onNext: (T) -> Unit = {}
    ) {
        // The first registration for this viewUUID creates the container; later ones reuse it.
        if (RxBus.tracking[this.viewUUID] == null) {
            RxBus.tracking[this.viewUUID] = CompositeDisposable()
        }
        showLog("Rxbus, New event listener: $viewUUID")
        RxBus.tracking[this.viewUUID]?.add(
            RxBus.publisher
                .ofType(classType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onNext(it)
                })
    }

    /**
     * Registers the bus handlers and the toolbar click listeners. Two patterns repeat. In the
     * first, a handler prepares a fragment (loadDefault, loadX or editX) and then shows it. In the
     * second, a save-complete handler sends the user back to the form that addFromType names.
     * OpenInvoiceClient, OpenInvoiceItem and EditInvoiceItem show first and load after, so their
     * data calls run on a fragment that is already active.
     */
    private fun handleLocalEvent() {

        // The add editors slide in with the bottom_up and bottom_down pair; other switches use the
        // default fade.
        observerEvent(AddItemEvent::class.java) {
            addItemFragment.loadDefault()
            addItemFragment.setAdShowing()
            replaceActiveFragmentBy(addItemFragment, R.anim.bottom_up, R.anim.bottom_down)
        }

        observerEvent(AddClientEvent::class.java) {
            addClientFragment.loadDefault()
            addClientFragment.setAdShowing()
            replaceActiveFragmentBy(addClientFragment, R.anim.bottom_up, R.anim.bottom_down)
        }

        // The list is reloaded before it is shown, so it already includes the saved entry when it
        // appears.
        observerEvent(SaveItemEvent::class.java) {
            itemFragment.loadItems()
            replaceActiveFragmentBy(itemFragment)
        }

        observerEvent(SaveClientEvent::class.java) {
            clientFragment.loadTotalBilled()
            replaceActiveFragmentBy(clientFragment)
        }

        // Re-enables the toolbar Save button that the AddInvoiceFragment and AddEstimateFragment
        // branches of the tvRight listener disable. No screen change happens.
        observerEvent(InvoiceComplete::class.java) {
            viewbinding.toolbarLayout.tvRight.isEnabled = true
        }

        // After an invoice save the user returns to the invoices list. Example: the activity
        // started with needCreate true, so the list is not reloaded here; one second later
        // createInvoice runs on the list fragment instead. With needCreate false or null,
        // loadInvoices runs at once.
        observerEvent(SaveInvoiceComplete::class.java) {
            viewbinding.toolbarLayout.tvRight.isEnabled = true
            replaceActiveFragmentBy(invoiceFragment)
            if (needCreate == true) {
                // Handler() takes the current thread's looper, which is the main one because this
                // handler is delivered on the main thread. createInvoice therefore runs on the UI
                // thread.
                Handler().postDelayed({
                    invoiceFragment.createInvoice()
                }, 1000)
            } else invoiceFragment.loadInvoices()
        }

        observerEvent(SaveEstimateComplete::class.java) {
            viewbinding.toolbarLayout.tvRight.isEnabled = true
            estimateFragment.loadEstimates()
            replaceActiveFragmentBy(estimateFragment)
        }

        // Setting the selected item runs the bottom bar listener, which switches to invoices if
        // another screen is active. The explicit loadInvoices covers the case where invoices is
        // already active and the listener skips its reload.
        observerEvent(SaveMarkInvoiceComplete::class.java) {
            invoiceFragment.loadInvoices()
            viewbinding.bottomNavigation.selectedItemId = R.id.invoices
        }

        // Defaults first, then the stored user info, then the screen is shown.
        observerEvent(OpenBuzDetail::class.java) {
            buzDetailFragment.loadDefault()
            buzDetailFragment.loadUserInfo()
            replaceActiveFragmentBy(buzDetailFragment)
        }

        observerEvent(UpdateUserCompleted::class.java) {
            settingFragment.loadUserInfo()
        }

        // Starting a new invoice resets every sub-editor the form shares with estimates, not only
        // the form itself. Values left from an earlier invoice or estimate therefore do not carry
        // over. addFromType must be set before any sub-editor opens, because their save and cancel
        // paths read it to choose the form to return to.
        observerEvent(AddInvoiceEvent::class.java) {
            addInvoiceFragment.loadDefaults()
            invoiceNumberFragment.loadDefault()
            termsFragment.loadDefaults()
            invoiceClientFragment.loadDefault()
            invoicePhotoFragment.loadDefaults()
            taxFragment.loadDefault()
            addFromType = AddFromType.INVOICE
            replaceActiveFragmentBy(addInvoiceFragment, R.anim.bottom_up, R.anim.bottom_down)
        }

        // Same reset as AddInvoiceEvent, but with the estimate number editor and addFromType
        // ESTIMATE.
        observerEvent(AddEstimateEvent::class.java) {
            addEstimateFragment.loadDefaults()
            estimateNumberFragment.loadDefault()
            termsFragment.loadDefaults()
            invoiceClientFragment.loadDefault()
            invoicePhotoFragment.loadDefaults()
            taxFragment.loadDefault()
            addFromType = AddFromType.ESTIMATE
            replaceActiveFragmentBy(addEstimateFragment, R.anim.bottom_up, R.anim.bottom_down)
        }

        // The event carries the number text, the numeric value and the auto-generation flag. The
        // editor is filled before it is shown.
        observerEvent(OpenInvoiceNumber::class.java) {
            invoiceNumberFragment.loadInvoiceNumber(
                it.invoiceNumberAsString,
                it.currentNumber,
                it.isAutoGen
            )
            replaceActiveFragmentBy(invoiceNumberFragment)
        }

        observerEvent(OpenEstimateNumber::class.java) {
            estimateNumberFragment.loadEstimateNumber(
                it.estimateNumberAsString,
                it.currentNumber,
                it.isAutoGen
            )
            replaceActiveFragmentBy(estimateNumberFragment)
        }

        observerEvent(OpenTerms::class.java) {
            termsFragment.loadTerms(it.termsValue, it.currentDueDate)
            replaceActiveFragmentBy(termsFragment)
        }

        // Shown first, then reset and refilled with the client list.
        observerEvent(OpenInvoiceClient::class.java) {
            replaceActiveFragmentBy(invoiceClientFragment)
            invoiceClientFragment.loadDefault()
            invoiceClientFragment.loadClients()
        }

        // The header is changed only while the client picker is visible, because
        // setupTitleAndIcons sets no header for that screen. An empty list gives the singular
        // string resource, a non-empty one the plural.
        observerEvent(EmptyClient::class.java) {
            if (activeFragment is InvoiceClientFragment) {
                viewbinding.toolbarLayout.tvHeader.text =
                    if (it.isEmpty) getString(R.string.client) else getString(R.string.clients)
            }
        }

        // Unlike EmptyClient, this applies to whichever screen is active. setupTitleAndIcons sets
        // no header for InvoiceItemFragment, so on that screen this event supplies it.
        observerEvent(EmptyItem::class.java) {
            viewbinding.toolbarLayout.tvHeader.text =
                if (it.isEmpty) getString(R.string.item) else getString(R.string.items)
        }

        // Returns from the client editor to the form being built. With an addFromType other than
        // INVOICE or ESTIMATE the event changes nothing, and the current screen stays.
        observerEvent(SaveClientComplete::class.java) {
            when (addFromType) {
                AddFromType.INVOICE -> {
                    replaceActiveFragmentBy(addInvoiceFragment)
                }

                AddFromType.ESTIMATE -> {
                    replaceActiveFragmentBy(addEstimateFragment)
                }

                else -> {

                }
            }
        }

        // Same routing as SaveClientComplete, for items.
        observerEvent(SaveItemComplete::class.java) {
            when (addFromType) {
                AddFromType.INVOICE -> {
                    replaceActiveFragmentBy(addInvoiceFragment)
                }

                AddFromType.ESTIMATE -> {
                    replaceActiveFragmentBy(addEstimateFragment)
                }

                else -> {

                }
            }
        }

        // Same routing again, for discounts; only the destination is decided here.
        observerEvent(SaveDiscountComplete::class.java) {
            when (addFromType) {
                AddFromType.INVOICE -> {
                    replaceActiveFragmentBy(addInvoiceFragment)
                }

                AddFromType.ESTIMATE -> {
                    replaceActiveFragmentBy(addEstimateFragment)
                }

                else -> {

                }
            }
        }

        // The chosen tax is loaded into the tax editor before it is shown.
        observerEvent(OnTaxChoose::class.java) {
            taxFragment.loadTax(it.tax)
            replaceActiveFragmentBy(taxFragment)
        }

        // isPerItem is passed on to the picker's item load.
        observerEvent(OpenInvoiceItem::class.java) {
            replaceActiveFragmentBy(invoiceItemFragment)
            invoiceItemFragment.loadDefault()
            invoiceItemFragment.loadItems(it.isPerItem)
        }

        // Editing an existing line reuses the same picker; editItemInvoice receives the line and
        // the isPerItem flag.
        observerEvent(EditInvoiceItem::class.java) {
            replaceActiveFragmentBy(invoiceItemFragment)
            invoiceItemFragment.editItemInvoice(it.itemInvoice, it.isPerItem)
        }

        // The photo editor is reset, shown, and then given the photo to edit.
        observerEvent(EditInvoicePhoto::class.java) {
            invoicePhotoFragment.loadDefaults()
            replaceActiveFragmentBy(invoicePhotoFragment)
            invoicePhotoFragment.editInvoicePhoto(it.itemPhoto)
        }

        // EditItem and EditClient reuse the add editors. Each fills its editor with the existing
        // entry and then shows it with the default fade rather than the bottom_up slide.
        observerEvent(EditItem::class.java) {
            addItemFragment.editItem(it.item)
            replaceActiveFragmentBy(addItemFragment)
        }

        observerEvent(EditClient::class.java) {
            addClientFragment.editClient(it.client)
            replaceActiveFragmentBy(addClientFragment)
        }

        // addFromType is set after the switch. This still comes before any sub-editor can be
        // opened from the form.
        observerEvent(EditInvoice::class.java) {
            addInvoiceFragment.loadDefaults()
            addInvoiceFragment.editInvoice(it.invoice)
            replaceActiveFragmentBy(addInvoiceFragment)
            addFromType = AddFromType.INVOICE
        }

        observerEvent(EditEstimate::class.java) {
            addEstimateFragment.loadDefaults()
            addEstimateFragment.editEstimate(it.estimate)
            replaceActiveFragmentBy(addEstimateFragment)
            addFromType = AddFromType.ESTIMATE
        }

        // it.type is handed to openPhoto after the editor is visible.
        observerEvent(OpenInvoicePhoto::class.java) {
            invoicePhotoFragment.loadDefaults()
            replaceActiveFragmentBy(invoicePhotoFragment)
            invoicePhotoFragment.openPhoto(it.type)
        }

        observerEvent(QuickMenuState::class.java) {
            // dimView is looked up by id on each event, and !! throws if the layout lacks it. The
            // view is visible exactly while the quick menu reports that it is open.
            findViewById<View>(R.id.dimView)!!.isVisible = it.isOpen
        }

        observerEvent(SavePhotoComplete::class.java) {
            when (addFromType) {
                AddFromType.INVOICE -> {
                    replaceActiveFragmentBy(addInvoiceFragment)
                }

                AddFromType.ESTIMATE -> {
                    replaceActiveFragmentBy(addEstimateFragment)
                }

                else -> {

                }
            }
        }

        // ReloadInvoices and ReloadEstimates only refresh data; neither changes the visible
        // screen.
        observerEvent(ReloadInvoices::class.java) {
            invoiceFragment.loadInvoices()
        }

        observerEvent(ReloadEstimates::class.java) {
            estimateFragment.loadEstimates()
        }

        // Saving an invoice or estimate number returns to that number's own form, whatever
        // addFromType holds.
        observerEvent(OnSaveInvoiceNumber::class.java) {
            replaceActiveFragmentBy(addInvoiceFragment)
        }

        observerEvent(OnSaveEstimateNumber::class.java) {
            replaceActiveFragmentBy(addEstimateFragment)
        }

        observerEvent(OpenStore::class.java) {
            replaceActiveFragmentBy(storeFragment)
        }

        observerEvent(ChangeCurrency::class.java) {
            // Only sets the flag. The restart happens later, when the user leaves settings with
            // back.
            isCurrencyUpdate = true
        }

        // Opens the premium store only while the app is not purchased; for a purchased app the tap
        // does nothing.
        viewbinding.toolbarLayout.ivPremium.setOnSingleClickListener {
            if (!billingClientManager.isAppPurchased()) {
                DirectStoreUtils.start(this, false, false, "premium", hashMapOf(), true)
            }
        }

        // On the five tab screens the left icon goes to settings, possibly through an interstitial
        // ad. On every other screen it acts as back. The ad placement name is the SETTING enum
        // name in lower case.
        viewbinding.toolbarLayout.ivLeft.setOnSingleClickListener {
            when (activeFragment) {
                is InvoiceFragment, is EstimateFragment, is ClientFragment, is ItemFragment, is ReportFragment -> {
                    // isShowAds reports whether an ad was shown. When one was, goToSetting runs
                    // from onClosed after the ad is dismissed.
                    val isShowAds = adsManager.showInterstitialAd(
                        this,
                        AdsCondtionEventType.SETTING.name.lowercase(Locale.getDefault()),
                        true,
                        object : AdsManager.InterstitialAdCallback {
                            override fun onClosed() {
                                goToSetting()
                            }
                        }
                    )
                    // Without an interstitial there is no close callback, so open the settings directly.
                    if (!isShowAds) {
                        goToSetting()
                    }
                }

                else -> {
                    onBackPressed()
                }
            }
        }

        // Right icon behaviour: search on the items tab, the premium store on settings while
        // unpurchased, and nothing elsewhere.
        viewbinding.toolbarLayout.ivRight.setOnSingleClickListener {
            when (activeFragment) {
                is ItemFragment -> {
                    // On the items tab the right icon opens search; its text narrows the items list.
                    materialSearchView?.show(it)
                }

                is SettingFragment -> {
                    if (!billingClientManager.isAppPurchased()) {
                        DirectStoreUtils.start(this, false, false, "premium", hashMapOf(), true)
                    }
                }

                else -> {}
            }
        }

        // The text Cancel button on editor screens runs the same back logic as the system back
        // key.
        viewbinding.toolbarLayout.tvLeft.setOnSingleClickListener {
            onBackPressed()
        }

        // The text Save button, which each editor screen handles through its own fragment. Only
        // the business details, terms and tax branches switch screen here. The other branches
        // leave the screen change to the save-complete handlers above. A screen without a branch
        // ignores the tap.
        viewbinding.toolbarLayout.tvRight.setOnSingleClickListener {
            when (activeFragment) {
                is AddItemFragment -> {
                    addItemFragment.handleShowAdsWhenClickAddItem()
                }

                is AddClientFragment -> {
                    addClientFragment.handleShowAdsWhenClickAddClient()
                }

                is BuzDetailFragment -> {
                    // The user is saved and settings are shown at once, without waiting for a
                    // completion event.
                    buzDetailFragment.onSaveUser()
                    replaceActiveFragmentBy(settingFragment)
                }

                is AddInvoiceFragment -> {
                    // The button is disabled before saving, and InvoiceComplete or
                    // SaveInvoiceComplete turn it back on. The same tap also requests the rating
                    // prompt.
                    viewbinding.toolbarLayout.tvRight.isEnabled = false
                    addInvoiceFragment.handleShowAdsWhenClickSaveInvoice()
                    viewModel.onRating(this)
                }

                is AddEstimateFragment -> {
                    // Disabled until SaveEstimateComplete or InvoiceComplete re-enables it.
                    viewbinding.toolbarLayout.tvRight.isEnabled = false
                    addEstimateFragment.handleShowAdsWhenClickSaveEstimate()
                }

                is InvoiceNumberFragment -> {
                    invoiceNumberFragment.onSaveInvoiceNumber()
                }

                is EstimateNumberFragment -> {
                    estimateNumberFragment.onSaveEstimateNumber()
                }

                is TermsFragment -> {
                    // Terms are saved and the form named by addFromType is shown right away. The
                    // tax branch below follows the same pattern.
                    termsFragment.onSaveTerms()
                    when (addFromType) {
                        AddFromType.INVOICE -> {
                            replaceActiveFragmentBy(addInvoiceFragment)
                        }

                        AddFromType.ESTIMATE -> {
                            replaceActiveFragmentBy(addEstimateFragment)
                        }

                        else -> {

                        }
                    }
                }

                is InvoiceClientFragment -> {
                    invoiceClientFragment.onSaveInvoiceClientEvent()
                }

                is TaxFragment -> {
                    taxFragment.onSaveTax()
                    when (addFromType) {
                        AddFromType.INVOICE -> {
                            replaceActiveFragmentBy(addInvoiceFragment)
                        }

                        AddFromType.ESTIMATE -> {
                            replaceActiveFragmentBy(addEstimateFragment)
                        }

                        else -> {

                        }
                    }
                }

                is InvoiceItemFragment -> {
                    invoiceItemFragment.onSaveInvoiceItem()
                }

                is InvoicePhotoFragment -> {
                    invoicePhotoFragment.onSaveInvoicePhoto()
                }
            }
        }
    }

    /**
     * Remembers which tab settings were opened from, so back can return there. When opened from
     * any other screen, fragmentBeforeSetting keeps its previous value. User info is loaded before
     * settings are shown. The function is internal, so code elsewhere in the module can open
     * settings the same way.
     */
    internal fun goToSetting() {
        when (activeFragment) {
            is InvoiceFragment -> {
                fragmentBeforeSetting = invoiceFragment
            }

            is EstimateFragment -> {
                fragmentBeforeSetting = estimateFragment
            }

            is ClientFragment -> {
                fragmentBeforeSetting = clientFragment
            }

            is ItemFragment -> {
                fragmentBeforeSetting = itemFragment
            }

            is ReportFragment -> {
                fragmentBeforeSetting = reportFragment
            }
        }
        settingFragment.loadUserInfo()
        replaceActiveFragmentBy(settingFragment)
    }


    /**
     * fragmentBeforeSetting chooses between two modes. Non-null means settings were entered from a
     * tab. Back from settings then returns to that tab, or restarts after a currency change, and
     * back from business details or the store returns to settings. Null means the normal editor
     * flow, where each editor returns to the list or form it came from. Screens without a rule
     * fall to the default back handling.
     */
    override fun onBackPressed() {
        if (fragmentBeforeSetting != null) {
            when (activeFragment) {
                is SettingFragment -> {
                    // Currency changed, so restart the activity to reload the fragments.
                    if (isCurrencyUpdate) {
                        // CLEAR_TASK combined with NEW_TASK removes the task's existing
                        // activities, so the fresh MainActivity is the only one. The intent
                        // carries no extra, so the new instance opens on the invoices list.
                        val intent = Intent(this@MainActivity, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        when (fragmentBeforeSetting) {
                            is InvoiceFragment -> {
                                replaceActiveFragmentBy(invoiceFragment)
                            }

                            is EstimateFragment -> {
                                replaceActiveFragmentBy(estimateFragment)
                            }

                            is ClientFragment -> {
                                replaceActiveFragmentBy(clientFragment)
                            }

                            is ItemFragment -> {
                                replaceActiveFragmentBy(itemFragment)
                            }

                            is ReportFragment -> {
                                replaceActiveFragmentBy(reportFragment)
                            }
                        }
                        // Cleared after returning, so the next back press follows the editor-flow
                        // rules.
                        fragmentBeforeSetting = null
                    }
                }
                is BuzDetailFragment, is StoreFragment -> {
                    // Both screens are reached from settings, so back returns there.
                    // fragmentBeforeSetting stays set for the following back press.
                    replaceActiveFragmentBy(settingFragment)
                }

                else -> super.onBackPressed()
            }
        } else {
            when (activeFragment) {
                is AddItemFragment -> {
                    // The editor's onCancel is called, then the matching list is shown.
                    addItemFragment.onCancel()
                    replaceActiveFragmentBy(itemFragment)
                }

                is AddClientFragment -> {
                    addClientFragment.onCancel()
                    replaceActiveFragmentBy(clientFragment)
                }

                is BuzDetailFragment -> {
                    buzDetailFragment.onCancel()
                    replaceActiveFragmentBy(settingFragment)
                }

                is AddInvoiceFragment -> {
                    // Back from a form returns to its list without calling any cancel method on
                    // the form.
                    replaceActiveFragmentBy(invoiceFragment)
                }

                is AddEstimateFragment -> {
                    replaceActiveFragmentBy(estimateFragment)
                }

                is InvoiceNumberFragment -> {
                    // Number editors return to their own form, independent of addFromType.
                    replaceActiveFragmentBy(addInvoiceFragment)
                }

                is EstimateNumberFragment -> {
                    replaceActiveFragmentBy(addEstimateFragment)
                }

                is TermsFragment, is InvoiceClientFragment, is TaxFragment -> {
                    // Terms, the client picker and tax go back to the form named by addFromType.
                    // With any other value, back does nothing.
                    when (addFromType) {
                        AddFromType.INVOICE -> {
                            replaceActiveFragmentBy(addInvoiceFragment)
                        }

                        AddFromType.ESTIMATE -> {
                            replaceActiveFragmentBy(addEstimateFragment)
                        }

                        else -> {

                        }
                    }

                }

                is InvoiceItemFragment -> {
                    // Cancelling the item picker clears the edit position on both forms, whichever
                    // one is being built.
                    invoiceItemFragment.onCancel()
                    addInvoiceFragment.resetEditPosition()
                    addEstimateFragment.resetEditPosition()

                    when (addFromType) {
                        AddFromType.INVOICE -> {
                            replaceActiveFragmentBy(addInvoiceFragment)
                        }

                        AddFromType.ESTIMATE -> {
                            replaceActiveFragmentBy(addEstimateFragment)
                        }

                        else -> {

                        }
                    }
                }

                is InvoicePhotoFragment -> {
                    // The photo editor only receives onCancel; no screen switch happens here.
                    invoicePhotoFragment.onCancel()
                }

                else -> super.onBackPressed()
            }
        }

    }

    /**
     * Rebuilds the toolbar, bottom bar and banner for activeFragment after every switch. List
     * screens and settings use image buttons at the sides. The twelve editor screens use the text
     * Cancel and Save buttons, and the four visibility lines below are exact complements of each
     * other. The client and item pickers get no header here and keep the old text until
     * EmptyClient or EmptyItem sets it.
     */
    private fun setupTitleAndIcons() {
        viewbinding.apply {
            when (activeFragment) {
                is SettingFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.setting)
                    // Resource id 0 clears the image.
                    toolbarLayout.ivRight.setImageResource(0)
                    toolbarLayout.ivLeft.setImageResource(R.drawable.ic_close)
                }
                is StoreFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.store)
                    toolbarLayout.ivRight.setImageResource(0)
                    toolbarLayout.ivLeft.setImageResource(R.drawable.ic_close_ds)
                }
                is InvoiceFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.invoices)
                    toolbarLayout.ivRight.setImageResource(0)
                    toolbarLayout.ivLeft.setImageResource(R.drawable.ic_setting)
                }
                is EstimateFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.estimates)
                    toolbarLayout.ivRight.setImageResource(0)
                    toolbarLayout.ivLeft.setImageResource(R.drawable.ic_setting)
                }
                is ClientFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.clients)
                    toolbarLayout.ivRight.setImageResource(0)
                    toolbarLayout.ivLeft.setImageResource(R.drawable.ic_setting)
                }
                is ItemFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.items)
                    toolbarLayout.ivRight.setImageResource(0)
                    toolbarLayout.ivLeft.setImageResource(R.drawable.ic_setting)
                }
                is ReportFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.reports)
                    toolbarLayout.ivRight.setImageResource(0)
                    toolbarLayout.ivLeft.setImageResource(R.drawable.ic_setting)
                }
                is AddItemFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.item)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is AddClientFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.client)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }
                is BuzDetailFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.business_details)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }
                is AddInvoiceFragment -> {
                    // The string is lower-cased and its first letter title-cased in the default
                    // locale; for example, a value of INVOICE becomes Invoice.
                    toolbarLayout.tvHeader.text =
                        getString(R.string.invoice).lowercase(Locale.getDefault())
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is AddEstimateFragment -> {
                    toolbarLayout.tvHeader.text =
                        getString(R.string.estimate).lowercase(Locale.getDefault())
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is InvoiceNumberFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.invoice_number)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is EstimateNumberFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.estimate_number)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is TermsFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.terms)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is InvoiceClientFragment, is InvoiceItemFragment -> {
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is TaxFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.tax)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }

                is InvoicePhotoFragment -> {
                    toolbarLayout.tvHeader.text = getString(R.string.photo)
                    toolbarLayout.tvLeft.text = getString(R.string.cancel)
                    toolbarLayout.tvRight.text = getString(R.string.save)
                }
            }
            // Starts from the purchase state; the check below narrows it further.
            toolbarLayout.ivPremium.isVisible = !billingClientManager.isAppPurchased()
            toolbarLayout.ivLeft.isVisible =
                activeFragment !is AddItemFragment && activeFragment !is AddClientFragment && activeFragment !is BuzDetailFragment && activeFragment !is AddInvoiceFragment && activeFragment !is InvoiceNumberFragment && activeFragment !is TermsFragment && activeFragment !is InvoiceClientFragment && activeFragment !is TaxFragment && activeFragment !is InvoiceItemFragment && activeFragment !is InvoicePhotoFragment && activeFragment !is AddEstimateFragment && activeFragment !is EstimateNumberFragment
            toolbarLayout.ivRight.isVisible =
                activeFragment !is AddItemFragment && activeFragment !is AddClientFragment && activeFragment !is BuzDetailFragment && activeFragment !is AddInvoiceFragment && activeFragment !is InvoiceNumberFragment && activeFragment !is TermsFragment && activeFragment !is InvoiceClientFragment && activeFragment !is TaxFragment && activeFragment !is InvoiceItemFragment && activeFragment !is InvoicePhotoFragment && activeFragment !is AddEstimateFragment && activeFragment !is EstimateNumberFragment
            toolbarLayout.tvLeft.isVisible =
                activeFragment is AddItemFragment || activeFragment is AddClientFragment || activeFragment is BuzDetailFragment || activeFragment is AddInvoiceFragment || activeFragment is InvoiceNumberFragment || activeFragment is TermsFragment || activeFragment is InvoiceClientFragment || activeFragment is TaxFragment || activeFragment is InvoiceItemFragment || activeFragment is InvoicePhotoFragment || activeFragment is AddEstimateFragment || activeFragment is EstimateNumberFragment
            toolbarLayout.tvRight.isVisible =
                activeFragment is AddItemFragment || activeFragment is AddClientFragment || activeFragment is BuzDetailFragment || activeFragment is AddInvoiceFragment || activeFragment is InvoiceNumberFragment || activeFragment is TermsFragment || activeFragment is InvoiceClientFragment || activeFragment is TaxFragment || activeFragment is InvoiceItemFragment || activeFragment is InvoicePhotoFragment || activeFragment is AddEstimateFragment || activeFragment is EstimateNumberFragment

            // The premium icon stays only where no Save button shows and the store is not active.
            // Example: an unpurchased app on the invoices tab keeps the icon. On AddItemFragment,
            // tvRight is visible, so the icon is hidden.
            if (toolbarLayout.ivPremium.isVisible) {
                toolbarLayout.ivPremium.isVisible = toolbarLayout.tvRight.isGone && activeFragment !is StoreFragment
            }

            // Editor screens other than business details get the light toolbar: colorMainBg with a
            // black title. The store gets white with black. All other screens, business details
            // included, get colorPrimary with a white title.
            if (activeFragment is AddItemFragment || activeFragment is AddClientFragment || activeFragment is AddInvoiceFragment || activeFragment is InvoiceNumberFragment || activeFragment is TermsFragment || activeFragment is InvoiceClientFragment || activeFragment is TaxFragment || activeFragment is InvoiceItemFragment || activeFragment is InvoicePhotoFragment || activeFragment is AddEstimateFragment || activeFragment is EstimateNumberFragment) {
                viewbinding.toolbarLayout.toolbar.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorMainBg,
                        null
                    )
                )
                viewbinding.toolbarLayout.tvHeader.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.black,
                        null
                    )
                )
            } else if (activeFragment is StoreFragment) {
                viewbinding.toolbarLayout.toolbar.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                viewbinding.toolbarLayout.tvHeader.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.black,
                        null
                    )
                )
            } else {
                viewbinding.toolbarLayout.toolbar.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorPrimary,
                        null
                    )
                )
                viewbinding.toolbarLayout.tvHeader.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
            }

            // Business details sits on the primary-coloured toolbar, so its Cancel and Save text
            // is white. Everywhere else the text uses the primary colour on the lighter
            // background.
            if (activeFragment is BuzDetailFragment) {
                toolbarLayout.tvLeft.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                toolbarLayout.tvRight.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
            } else {
                toolbarLayout.tvLeft.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorPrimary,
                        null
                    )
                )
                toolbarLayout.tvRight.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorPrimary,
                        null
                    )
                )
            }

            // The bottom bar shows only on the five tab screens. Every other hosted screen is
            // excluded by name, so a new screen has to be added to this list to hide the bar.
            bottomNavigation.isVisible =
                activeFragment !is AddItemFragment && activeFragment !is AddClientFragment && activeFragment !is SettingFragment && activeFragment !is BuzDetailFragment && activeFragment !is AddInvoiceFragment && activeFragment !is InvoiceNumberFragment && activeFragment !is TermsFragment && activeFragment !is InvoiceClientFragment && activeFragment !is TaxFragment && activeFragment !is InvoiceItemFragment && activeFragment !is InvoicePhotoFragment && activeFragment !is StoreFragment && activeFragment !is AddEstimateFragment && activeFragment !is EstimateNumberFragment

            // The banner is hidden on the store and for a purchased app. This is separate from the
            // purchases observer in setupView, which sets it from the purchase list alone.
            adView.isVisible = activeFragment !is StoreFragment && !billingClientManager.isAppPurchased()
        }
    }

    /**
     * Every screen is added once, already hidden, so a screen change only switches visibility and
     * never recreates a fragment. The tag names are the keys used in the FragmentManager. The first
     * replaces what the container holds, so copies restored after a recreation are removed.
     */
    private fun initFragments() {
        // commit is asynchronous, so these additions run after setupView returns, in the order
        // written. The first show from replaceActiveFragmentBy is committed after them and
        // therefore finds every fragment already added.
        fragmentManager
            .beginTransaction()
            .replace(R.id.content, settingFragment, "settingFragment")
            .hide(settingFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, storeFragment, "storeFragment")
            .hide(storeFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, clientFragment, "clientFragment")
            .hide(clientFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, estimateFragment, "estimateFragment")
            .hide(estimateFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, itemFragment, "itemFragment")
            .hide(itemFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, reportFragment, "reportFragment")
            .hide(reportFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, addItemFragment, "addItemFragment")
            .hide(addItemFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, addClientFragment, "addClientFragment")
            .hide(addClientFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, buzDetailFragment, "buzDetailFragment")
            .hide(buzDetailFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, addInvoiceFragment, "addInvoiceFragment")
            .hide(addInvoiceFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, invoiceNumberFragment, "invoiceNumberFragment")
            .hide(invoiceNumberFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, estimateNumberFragment, "estimateNumberFragment")
            .hide(estimateNumberFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, termsFragment, "termsFragment")
            .hide(termsFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, invoiceClientFragment, "invoiceClientFragment")
            .hide(invoiceClientFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, taxFragment, "taxFragment")
            .hide(taxFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, invoiceItemFragment, "invoiceItemFragment")
            .hide(invoiceItemFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, invoicePhotoFragment, "invoicePhotoFragment")
            .hide(invoicePhotoFragment)
            .commit()
        // Being added late only affects stacking order in the container, since every screen starts
        // hidden.
        fragmentManager
            .beginTransaction()
            .add(R.id.content, invoiceFragment, "invoiceFragment")
            .hide(invoiceFragment)
            .commit()
        fragmentManager
            .beginTransaction()
            .add(R.id.content, addEstimateFragment, "addEstimateFragment")
            .hide(addEstimateFragment)
            .commit()
    }

    /**
     * The only place that assigns activeFragment. The old screen is hidden and the new one shown
     * in one transaction. setCustomAnimations is called after hide, so the animations apply only
     * to the show. Passing the active fragment itself hides and shows it in the same transaction,
     * which leaves it visible while the toolbar is still rebuilt.
     */
    private fun replaceActiveFragmentBy(
        byFragment: Fragment,
        animIn: Int = R.anim.fade_in,
        animOut: Int = R.anim.fade_out
    ) {
        fragmentManager
            .beginTransaction()
            .hide(activeFragment)
            .setCustomAnimations(animIn, animOut)
            .show(byFragment)
            .commitAllowingStateLoss()

        // activeFragment is updated right after commit, before the transaction has run, so
        // setupTitleAndIcons already sees the new screen.
        activeFragment = byFragment
        setupTitleAndIcons()
        // The keyboard is closed on every switch, so it does not stay open over the next screen.
        hideKeyBoard(viewbinding.root)
    }

    private fun initAds() {
        // Sets up the banner in adView under the Home placement name.
        adsManager.setupBannerAds("Home", viewbinding.adView)
    }

    /**
     * Each text change filters the items list. Returning false from both callbacks leaves the
     * search view's default handling in place, and submit does no extra work.
     */
    private fun setupSearchView() {
        materialSearchView = MaterialSearchView(this)
        materialSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                itemFragment.searchItems(newText)
                return false
            }
        })
    }

    companion object {
        /**
         * Key for the launch flag, shared by start and setupView.
         */
        private const val AGR_IS_CREATE_INVOICE = "AGR_IS_CREATE_INVOICE"
        /**
         * A null context starts nothing. needCreate defaults to false. Passing true opens the
         * invoice form first and changes what happens after each invoice save.
         */
        fun start(context: Context?, needCreate: Boolean = false) {
            context?.let {
                it.startActivity(Intent(context, MainActivity::class.java).apply {
                    putExtra(
                        AGR_IS_CREATE_INVOICE, needCreate
                    )
                })
            }
        }
    }
}
