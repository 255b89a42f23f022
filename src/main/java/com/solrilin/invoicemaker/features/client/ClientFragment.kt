/*
 * Runs the client list screen. Taps on the add button or on the empty-state text vibrate, log
 * which button was used, and post AddClientEvent on RxBus. Tapping a row posts EditClient, and
 * deleting a row goes to the view model. Both view-model LiveData streams pass through
 * handleBehaviorSuccess: a delete result starts a reload, and a load result switches between the
 * empty and main containers and fills the adapter.
 */
package com.solrilin.invoicemaker.features.client

import android.os.Bundle
import android.view.View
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
import com.solrilin.invoicemaker.base_lib.localevent.AddClientEvent
import com.solrilin.invoicemaker.base_lib.localevent.DeleteClientSuccess
import com.solrilin.invoicemaker.base_lib.localevent.EditClient
import com.solrilin.invoicemaker.base_lib.localevent.LoadTotalBillSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentClientBinding
import com.solrilin.invoicemaker.utils.CurrencyManager
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class ClientFragment : BaseFragment<FragmentClientBinding>(FragmentClientBinding::class.java) {

	/**
	 * LazyThreadSafetyMode.NONE skips locking on first access, and these fields are read from UI
	 * callbacks.
	 */
	override val viewModel: ClientViewModel by inject(mode = LazyThreadSafetyMode.NONE)

	private val adsManager: AdsManager by inject(mode = LazyThreadSafetyMode.NONE)

	private val currencyManager: CurrencyManager by inject(mode = LazyThreadSafetyMode.NONE)

	/**
	 * Built on first use. Selecting a row posts EditClient on RxBus, while deleting a row calls
	 * the view model, whose result comes back through deleteClientLiveData.
	 */
	private val clientAdapter by lazy {
		ClientAdapter(
			itemSelectedListening = {
				RxBus.post(EditClient(it))
			},
			itemOnDelete = { viewModel.deleteClient(it) },
			currencyManager = currencyManager
		)
	}

	override fun setupView(savedInstanceState: Bundle?) {
		val controller = AnimationUtils.loadLayoutAnimation(
			requireContext(),
			R.anim.layout_animation_fall_down
		)

		viewbinding?.let { binding ->
			binding.btnAdd.setOnSingleClickListener {
				vibrator()
				viewModel.logCreateClientEvent(ButtonInvoiceType.ICON)
				RxBus.post(AddClientEvent)
			}

			// The fall-down layout animation runs when the RecyclerView lays out its items.
			with(binding.rvClient) {
				adapter = clientAdapter
				itemAnimator = DefaultItemAnimator()
				layoutAnimation = controller
			}

			// The non-null assertion requires the empty-state layout to contain a tvCreateFirst
			// view.
			binding.emptyContainer.findViewById<AppCompatTextView>(R.id.tvCreateFirst)!!.apply {
				setOnSingleClickListener {
					vibrator()
					viewModel.logCreateClientEvent(ButtonInvoiceType.TEXT)
					RxBus.post(AddClientEvent)
				}
			}
		}

		handleLocalEvent()
	}

	private fun handleShowAd() {
		if (viewModel.isReachAddInvoiceEvent()) {
			// Post the add event once the ad closes, or right away when no ad was shown
			if (!adsManager.showInterstitialAd(
					requireActivity(),
					"",
					true,
					object : AdsManager.InterstitialAdCallback {
						override fun onClosed() {
							RxBus.post(AddClientEvent)
						}
					}
				)
			) {
				RxBus.post(AddClientEvent)
			}
		} else {
			RxBus.post(AddClientEvent)
		}
	}

	private fun handleLocalEvent() {
		// Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
		viewModel.totalBillLiveData.observe(viewLifecycleOwner) {
			handleBehaviorSuccess(it)
		}
		viewModel.deleteClientLiveData.observe(viewLifecycleOwner) {
			handleBehaviorSuccess(it)
		}
	}

	private fun handleBehaviorSuccess(it: BaseBehavior) {
		when (it) {
			is LoadTotalBillSuccess -> {
				viewbinding?.let { binding ->
					binding.emptyContainer.isVisible = it.triple.first.isEmpty()
					binding.mainContainer.isVisible = it.triple.first.isNotEmpty()
					if (it.triple.first.isNotEmpty()) {
						// Reversal shows the clients last-first, so [A, B, C] is displayed as C,
						// B, A.
						clientAdapter.setData(it.triple.first.reversed(), it.triple.second, it.triple.third)
					}
				}
			}
			is DeleteClientSuccess -> {
				// Reloading after a delete refreshes both the totals and the empty-state choice.
				loadTotalBilled()
			}
			else -> {}
		}
	}

	fun loadTotalBilled() {
		viewModel.loadTotalBilled()
	}
}
