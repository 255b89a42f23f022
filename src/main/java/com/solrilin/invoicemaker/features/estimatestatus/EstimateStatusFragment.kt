/*
 * Shows the estimates of one status (ALL, OPEN or CLOSED, read from the argument that newInstance
 * stores) as a list, with a header holding their summed balance due and an empty-state panel when
 * there are none. The list is pushed in from outside through setData. Tapping a row posts
 * EditEstimate on RxBus. Deleting a row goes to the view model, and its success LiveData makes the
 * fragment post ReloadEstimates. The create button checks purchase state and the view model's
 * quota calls before posting AddEstimateEvent, then logs the tap.
 */
package com.solrilin.invoicemaker.features.estimatestatus

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.localevent.AddEstimateEvent
import com.solrilin.invoicemaker.base_lib.localevent.DeleteInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.EditEstimate
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.base_lib.localevent.ReloadEstimates
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentEstimateStatusBinding
import com.solrilin.invoicemaker.utils.CurrencyManager
import org.koin.android.ext.android.inject
import java.math.BigDecimal

class EstimateStatusFragment :
    BaseFragment<FragmentEstimateStatusBinding>(FragmentEstimateStatusBinding::class.java) {
    override val viewModel: EstimateStatusViewModel by inject()
    private val currencyManager: CurrencyManager by inject()
    /**
     * Built lazily on first use, in setupView or setData. A row tap posts EditEstimate carrying
     * the tapped estimate, and a delete goes to viewModel.deleteEstimate, so deleted rows leave
     * the list only after a reload.
     */
    private val estimateAdapter: EstimateStatusAdapter by lazy {
        EstimateStatusAdapter(
            itemSelectedListening = {
                RxBus.post(EditEstimate(it))
            },
            itemOnDelete = {
                viewModel.deleteEstimate(it)
            },
            currencyManager = currencyManager
        )
    }
    private val billingClientManager: BillingClientManager by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        // Create an animation controller instance
        val controller =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_fall_down)
        viewbinding?.apply {
            rvEstimate.adapter = estimateAdapter
            rvEstimate.itemAnimator = DefaultItemAnimator()

            // Applying the animation to the recyclerView
            rvEstimate.layoutAnimation = controller

            // When the app is not purchased and onCheckAddEstimateEvent returns true,
            // onAddEstimateEvent is called in place of posting AddEstimateEvent. In every other
            // case, including every purchased case, AddEstimateEvent is posted.
            // logAddEstimateEvent runs after any branch.
            tvCreateFirst.setOnSingleClickListener {
                vibrator()
                val isAppPurchased = billingClientManager.isAppPurchased()
                if (!isAppPurchased) {
                    viewModel.apply {
                        if (onCheckAddEstimateEvent()) {
                            onAddEstimateEvent()
                        } else {
                            RxBus.post(AddEstimateEvent)
                        }
                    }
                } else {
                    RxBus.post(AddEstimateEvent)
                }
                logAddEstimateEvent()
            }
        }
        // The argument is read back as the Serializable that newInstance stored. If it is absent
        // or of another type, the empty-state text keeps whatever the layout set.
        val type = (arguments?.get(ARG_ESTIMATE_TYPE) as? EstimateStatusType)
        if (type != null) {
            when (type) {
                EstimateStatusType.ALL -> {
                    viewbinding?.tvEmptyInvoice?.text = getString(R.string.empty_estimate_all)
                }
                EstimateStatusType.OPEN -> {
                    viewbinding?.tvEmptyInvoice?.text = getString(R.string.empty_estimate_open)
                }
                EstimateStatusType.CLOSED -> {
                    viewbinding?.tvEmptyInvoice?.text = getString(R.string.empty_estimate_closed)
                }
            }
        }
        handleLocalEvent()
    }

    private fun handleLocalEvent() {
        viewModel.apply {
            // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so it is
            // removed when the view is destroyed rather than when the fragment is.
            deleteInvoiceLiveData.observe(viewLifecycleOwner) {
                handleBehaviorSuccess(it)
            }
        }
    }

    /**
     * Only DeleteInvoiceSuccess triggers an action, asking listeners on RxBus to reload the
     * estimates. Any other behaviour is ignored.
     */
    private fun handleBehaviorSuccess(it: BaseBehavior) {
        when (it) {
            is DeleteInvoiceSuccess -> {
                RxBus.post(ReloadEstimates)
            }
            else -> {}
        }
    }

    /**
     * Sums balanceDue over the list, counting null as zero. For example, 100, null and 25.50 give
     * 125.50, which currencyManager formats for the header. An empty list shows the empty panel
     * and hides the main one.
     */
    fun setData(newList: List<Estimate>, needShowCreateFirst: Boolean) {
        var balanceDue: BigDecimal = BigDecimal.valueOf(0)
        newList.forEach {
            balanceDue = balanceDue.add(it.balanceDue ?: BigDecimal.ZERO)
        }

        viewbinding?.apply {
            emptyContainer.visibility =
                if (newList.isEmpty()) View.VISIBLE else View.GONE
            mainContainer.visibility =
                if (newList.isNotEmpty()) View.VISIBLE else View.GONE
            tvHeader2.text = currencyManager.convertCurrency(balanceDue)

            tvCreateFirst.isVisible = needShowCreateFirst

        }
        // The adapter only receives non-empty lists. On an empty list it keeps its previous rows,
        // but they stay hidden because mainContainer is gone.
        if (newList.isNotEmpty()) {
            estimateAdapter.setData(newList)
        }
    }

    /**
     * Logs with the button always ICON and the screen mapped from the estimate type, where CLOSED
     * maps to CLOSE. Nothing is logged when the argument is missing.
     */
    private fun logAddEstimateEvent() {
        val type = (arguments?.get(ARG_ESTIMATE_TYPE) as? EstimateStatusType)
        if (type != null) {
            viewModel.logAddEstimateEvent(
                ButtonInvoiceType.ICON,
                when (type) {
                    EstimateStatusType.ALL -> {
                        ScreenInvoiceType.ALL
                    }
                    EstimateStatusType.OPEN -> {
                        ScreenInvoiceType.OPEN
                    }
                    EstimateStatusType.CLOSED -> {
                        ScreenInvoiceType.CLOSE
                    }
                    else -> {
                        ScreenInvoiceType.ALL
                    }
                }
            )
        }
    }

    companion object {
        private const val ARG_ESTIMATE_TYPE = "arg_estimate_type"

        fun newInstance(type: EstimateStatusType) = EstimateStatusFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ESTIMATE_TYPE, type)
            }
        }
    }
}
