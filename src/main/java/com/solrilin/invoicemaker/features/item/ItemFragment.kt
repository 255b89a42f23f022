/*
 * Shows the stored items in a list, filters it by search text, and sends add and edit requests out
 * as bus events. Setup wires both add buttons and the adapter, observes the view model's load and
 * delete LiveData, and then asks for the first load. Each non-empty load is stored reversed in
 * loadedItems, and the saved query is applied again, so the filter survives refreshes. A delete
 * from the adapter goes to the view model, and its success triggers a full reload rather than
 * removing the row locally.
 */
package com.solrilin.invoicemaker.features.item

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.localevent.AddItemEvent
import com.solrilin.invoicemaker.base_lib.localevent.DeleteItemSuccess
import com.solrilin.invoicemaker.base_lib.localevent.EditItem
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllItemSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentItemBinding
import com.solrilin.invoicemaker.utils.CurrencyManager
import org.koin.android.ext.android.inject

class ItemFragment :
    BaseFragment<FragmentItemBinding>(FragmentItemBinding::class.java) {

    override val viewModel: ItemViewModel by inject()
    private val adsManager: AdsManager by inject()
    private val currencyManager: CurrencyManager by inject()

    /**
     * Lazy, so the adapter is built once, on first use in setupView. Selecting a row posts
     * EditItem on the bus; deleting one calls the view model, and the resulting DeleteItemSuccess
     * reloads the list.
     */
    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter(
            itemSelectedListening = {
                RxBus.post(EditItem(it))
            },
            itemOnDelete = {
                viewModel.deleteItem(it)
            },
            currencyManager = currencyManager
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val controller = AnimationUtils.loadLayoutAnimation(
            requireContext(),
            R.anim.layout_animation_fall_down
        )
        viewbinding?.apply {
            btnAdd.setOnSingleClickListener {
                vibrator()
                viewModel.logCreateItemEvent(ButtonInvoiceType.ICON)
                RxBus.post(AddItemEvent)
            }

            rvItems.apply {
                adapter = itemAdapter
                itemAnimator = DefaultItemAnimator()
                layoutAnimation = controller
            }

            // The empty-state text acts as a second add button, logged as TEXT so it can be told
            // apart from the icon's ICON. The !! throws if the layout lacks tvCreateFirst.
            emptyContainer.findViewById<AppCompatTextView>(R.id.tvCreateFirst)!!.apply {
                setOnSingleClickListener {
                    vibrator()
                    viewModel.logCreateItemEvent(ButtonInvoiceType.TEXT)
                    RxBus.post(AddItemEvent)
                }
            }
        }
        // Observers are bound to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed; loadItems then requests the first list.
        handleLocalEvent()
        loadItems()
    }

    private fun handleLocalEvent() {
        viewModel.loadAllItemsLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }

        viewModel.deleteItemLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior) {
        when (it) {
            is LoadAllItemSuccess -> {
                viewbinding?.apply {
                    // Only one of the two containers is visible at a time. With an empty list only
                    // the containers change, and loadedItems and the adapter keep their previous
                    // contents.
                    emptyContainer.isVisible = it.listOfItem.isEmpty()
                    mainContainer.isVisible = it.listOfItem.isNotEmpty()
                    if (it.listOfItem.isNotEmpty()) {
                        // Reversed so the DAO's last row shows first: DAO order A, B, C displays
                        // as C, B, A. The saved query is then applied again to the new list.
                        loadedItems = it.listOfItem.reversed()
                        searchItems(searchQuery)
                    }
                }
            }

            is DeleteItemSuccess -> {
                loadItems()
            }
            else -> {}
        }
    }

    fun loadItems() {
        viewModel.loadAllItems()
    }

    /**
     * Full, unfiltered list from the last non-empty load; searchItems always filters from this
     * copy, not from the adapter's current data.
     */
    private var loadedItems = listOf<Item>()
    /**
     * Last query given to searchItems, kept so that each reload applies it again; null means no
     * filter.
     */
    private var searchQuery: String? = null

    /** Shows only the loaded items whose name holds the query; a blank query shows them all. */
    fun searchItems(query: String?) {
        searchQuery = query
        // Case-insensitive substring match: "pen" matches "Pencil" and "PEN". A null name is
        // treated as empty, so it shows only when the query is blank.
        itemAdapter.setData(loadedItems.filter { query.isNullOrBlank() || it.name.orEmpty().contains(query, true) })
    }

    private fun handleShowAd() {
        if (viewModel.isReachAddInvoiceEvent()) {
            if (!adsManager.showInterstitialAd(
                    requireActivity(),
                    eventType = "",
                    showNow = true,
                    interstitialAdCallback = object : AdsManager.InterstitialAdCallback {
                        override fun onClosed() {
                            RxBus.post(AddItemEvent)
                        }
                    }
                )
            ) {
                RxBus.post(AddItemEvent)
            }
        } else {
            RxBus.post(AddItemEvent)
        }
    }
}
