/*
 * On click, scrolls the form's scroller to its bottom edge after a short delay.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.view.View
import com.solrilin.invoicemaker.databinding.FragmentAddEstimateBinding

internal class ScrollToBottomListener(private val binding: FragmentAddEstimateBinding) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // The 500 ms delay runs the scroll after the click has been handled, not immediately.
        binding.scroller.postDelayed({
            binding.scroller.fullScroll(View.FOCUS_DOWN)
        }, 500)
    }
}
