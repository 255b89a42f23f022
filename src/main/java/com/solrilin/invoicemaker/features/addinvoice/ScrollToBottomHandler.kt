/*
 * Scrolls the add-invoice form to its bottom 500 milliseconds after a click, whichever view was
 * clicked.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.view.View
import com.solrilin.invoicemaker.databinding.FragmentAddInvoiceBinding

class ScrollToBottomHandler(private val binding: FragmentAddInvoiceBinding) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.scroller.postDelayed(
            { binding.scroller.fullScroll(View.FOCUS_DOWN) },
            500
        )
    }
}
