/*
 * Shows the last onboarding screen, where the single button logs a create-invoice tracking event
 * through the view model, opens MainActivity and finishes the current activity.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo.allset

import android.os.Bundle
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentAllSetBinding
import com.solrilin.invoicemaker.features.main.MainActivity
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class AllSetFragment : BaseFragment<FragmentAllSetBinding>(FragmentAllSetBinding::class.java) {

    override val viewModel: AllSetViewModel by inject(mode = LazyThreadSafetyMode.NONE)

    override fun setupView(savedInstanceState: Bundle?) {
        // If the binding is null, no click listener is attached and the button does nothing.
        viewbinding?.apply {
            btnCreateInvoice.setOnSingleClickListener {
                viewModel.logAllSetActionEvent(ButtonInvoiceType.CREATE_INVOICE)
                MainActivity.start(requireActivity(), true)
                // Finishing after the start call removes this onboarding activity, so Back does
                // not come back here.
                requireActivity().finish()
            }
        }
    }
}
