/*
 * Mirrors the arc menu's state: opening shows the dim overlay and posts QuickMenuState(true), and
 * closing hides the overlay and posts false.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.view.View
import co.solvaza.library.managers.RxBus
import com.sa90.materialarcmenu.StateChangeListener
import com.solrilin.invoicemaker.base_lib.localevent.QuickMenuState
import com.solrilin.invoicemaker.databinding.FragmentAddEstimateBinding

class QuickMenuStateListener(private val binding: FragmentAddEstimateBinding) : StateChangeListener {
    override fun onMenuOpened() {
        binding.dimView.visibility = View.VISIBLE
        RxBus.post(QuickMenuState(true))
    }

    override fun onMenuClosed() {
        // GONE rather than INVISIBLE, so the overlay also gives up its layout space while the menu
        // is closed.
        binding.dimView.visibility = View.GONE
        RxBus.post(QuickMenuState(false))
    }

}
