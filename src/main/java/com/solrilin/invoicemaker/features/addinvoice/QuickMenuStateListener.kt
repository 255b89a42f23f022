/*
 * Mirrors the arc quick menu's open state by showing or hiding the dim overlay and posting the new
 * state over RxBus to subscribers.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.view.View
import co.solvaza.library.managers.RxBus
import com.sa90.materialarcmenu.StateChangeListener
import com.solrilin.invoicemaker.base_lib.localevent.QuickMenuState
import com.solrilin.invoicemaker.databinding.FragmentAddInvoiceBinding

class QuickMenuStateListener(private val binding: FragmentAddInvoiceBinding) : StateChangeListener {
    override fun onMenuOpened() {
        binding.dimView.visibility = View.VISIBLE
        RxBus.post(QuickMenuState(true))
    }

    override fun onMenuClosed() {
        // GONE instead of INVISIBLE means the hidden overlay takes no layout space.
        binding.dimView.visibility = View.GONE
        RxBus.post(QuickMenuState(false))
    }
}
